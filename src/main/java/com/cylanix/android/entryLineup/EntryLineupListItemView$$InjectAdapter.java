/*
 * Supplies the injected animation controller for EntryLineupListItemView. attach asks the linker
 * for the EntryLineupAnimationController binding by its key, getDependencies reports that binding
 * as a member-injection dependency, and injectMembers copies its value into the view's field.
 * attach must run before injectMembers, because the binding field stays null until then.
 */
package com.cylanix.android.entryLineup;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class EntryLineupListItemView$$InjectAdapter extends Binding<EntryLineupListItemView>
    implements MembersInjector<EntryLineupListItemView> {
  private Binding<EntryLineupAnimationController> animationControllerBinding;

  @Override
  public final void injectMembers(EntryLineupListItemView entryLineupListItemView) {
    entryLineupListItemView.animationController = animationControllerBinding.get();
  }

  public EntryLineupListItemView$$InjectAdapter() {
    // There is no provides key, only the members key, and the binding is not a singleton.
    super(null, "members/com.cylanix.android.entryLineup.EntryLineupListItemView",
            false, EntryLineupListItemView.class);
  }

  @Override
  public final void attach(Linker linker) {
    animationControllerBinding = (Binding<EntryLineupAnimationController>) linker.requestBinding(
            "com.cylanix.android.entryLineup.EntryLineupAnimationController",
            EntryLineupListItemView.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectBindings) {
    injectBindings.add(animationControllerBinding);
  }
}
