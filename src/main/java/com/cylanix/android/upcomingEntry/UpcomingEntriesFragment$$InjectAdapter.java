/*
 * Builds UpcomingEntriesFragment objects for the Dagger graph and fills their injected fields.
 * attach must run before get or injectMembers, because it looks up the two bindings those methods
 * read. getDependencies reports both bindings as member-injection dependencies so the linker can
 * link them. get creates a fragment with the no-argument constructor and injects it before
 * returning it.
 */
package com.cylanix.android.upcomingEntry;

import com.cylanix.android.BaseFragment;
import com.cylanix.android.core.upcomingEntry.UpcomingEntriesPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link UpcomingEntriesFragment} and injects its members.
 */
public final class UpcomingEntriesFragment$$InjectAdapter extends Binding<UpcomingEntriesFragment>
    implements Provider<UpcomingEntriesFragment>, MembersInjector<UpcomingEntriesFragment> {
  private Binding<UpcomingEntriesPresenter> presenterBinding;
  private Binding<BaseFragment> supertypeBinding;

  public UpcomingEntriesFragment$$InjectAdapter() {
    // Registers under both the type key and the members key, and is not a singleton, so each call
    // to get returns a new fragment.
    super("com.cylanix.android.upcomingEntry.UpcomingEntriesFragment", "members/com.cylanix.android.upcomingEntry.UpcomingEntriesFragment", NOT_SINGLETON, UpcomingEntriesFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<UpcomingEntriesPresenter>) linker.requestBinding("com.cylanix.android.core.upcomingEntry.UpcomingEntriesPresenter", UpcomingEntriesFragment.class, getClass().getClassLoader());
    // Requests BaseFragment's members binding so that fields declared on the superclass are
    // injected as well.
    supertypeBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.cylanix.android.BaseFragment", UpcomingEntriesFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public UpcomingEntriesFragment get() {
    UpcomingEntriesFragment result = new UpcomingEntriesFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UpcomingEntriesFragment object) {
    object.presenter = presenterBinding.get();
    // Runs after the presenter field is set and hands the inherited BaseFragment fields to the
    // supertype binding.
    supertypeBinding.injectMembers(object);
  }

}
