package com.cylanix.android.entryLineup;

import com.cylanix.android.LoggedInActivity;
import com.cylanix.android.core.lineup.EntryLineupPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an entry point into the Dagger object graph.
 */
public final class EntryLineupActivity$$InjectAdapter extends Binding<EntryLineupActivity> implements MembersInjector<EntryLineupActivity>, Provider<EntryLineupActivity> {
  private Binding<EntryLineupPresenter> presenterBinding;
  private Binding<LoggedInActivity> loggedInActivityBinding;

  public EntryLineupActivity$$InjectAdapter() {
    // Arguments are the provision key, the members-injection key, whether the binding is a
    // singleton (false here) and the class that requires it.
    super("com.cylanix.android.entryLineup.EntryLineupActivity", "members/com.cylanix.android.entryLineup.EntryLineupActivity", false, EntryLineupActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<EntryLineupPresenter>)linker.requestBinding("com.cylanix.android.core.lineup.EntryLineupPresenter", EntryLineupActivity.class, getClass().getClassLoader());
    // The superclass is bound by its members/ key. false means LoggedInActivity is allowed to have
    // no injected fields of its own.
    loggedInActivityBinding = (Binding<LoggedInActivity>)linker.requestBinding("members/com.cylanix.android.LoggedInActivity", EntryLineupActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, not constructor arguments, so both go in the members set.
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(loggedInActivityBinding);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<EntryLineupActivity>}.
   */
  @Override
  public EntryLineupActivity get() {
    EntryLineupActivity result = new EntryLineupActivity();
    // Built with the no-argument constructor, then its fields are filled in by injectMembers.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<EntryLineupActivity>}.
   */
  @Override
  public void injectMembers(EntryLineupActivity object) {
    object.presenter = presenterBinding.get();
    // The presenter is set first, then the superclass fields through the LoggedInActivity binding.
    loggedInActivityBinding.injectMembers(object);
  }

}
