/*
 * Dagger members injector for GroupedEntryListItemView that sets its DebugProvider field. The null
 * provide key in the constructor registers only the members key, so Dagger never constructs this
 * view itself. Instead, the view calls inject on itself, after attach has looked up the
 * DebugProvider binding.
 */
package com.cylanix.android.groupedEntries;

import com.cylanix.android.core.DebugProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class GroupedEntryListItemView$$InjectAdapter extends Binding<GroupedEntryListItemView> implements MembersInjector<GroupedEntryListItemView> {
  private Binding<DebugProvider> debugProviderBinding;

  public GroupedEntryListItemView$$InjectAdapter() {
    super(null, "members/com.cylanix.android.groupedEntries.GroupedEntryListItemView", false, GroupedEntryListItemView.class);
  }

  @Override
  public final void attach(Linker linker) {
    debugProviderBinding = (Binding<DebugProvider>) linker.requestBinding("com.cylanix.android.core.DebugProvider", GroupedEntryListItemView.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(debugProviderBinding);
  }

  @Override
  public final void injectMembers(GroupedEntryListItemView object) {
    // attach must have run before this call, or the binding is still null.
    object.debugProvider = debugProviderBinding.get();
  }
}
