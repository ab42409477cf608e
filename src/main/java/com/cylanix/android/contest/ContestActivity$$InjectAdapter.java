package com.cylanix.android.contest;

import com.cylanix.android.LoggedInActivity;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.contest.ContestPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for ContestActivity. NOT_SINGLETON makes each get() build a new activity. The
 * string keys must match the injected field types and class names. Renaming one without updating
 * its key breaks linking.
 */
public final  class ContestActivity$$InjectAdapter extends Binding<ContestActivity>
    implements MembersInjector<ContestActivity>, Provider<ContestActivity> {
  private Binding<ContestPresenter> contestPresenterBinding;
  private Binding<DebugProvider> debugProviderBinding;
  private Binding<LoggedInActivity> loggedInActivityBinding;

  public ContestActivity$$InjectAdapter() {
    super("com.cylanix.android.contest.ContestActivity", "members/com.cylanix.android.contest.ContestActivity", NOT_SINGLETON, ContestActivity.class);
  }

  /**
   * Requests the bindings for the injected fields and for the members of the superclass.
   */
  @Override public void attach(Linker linker) {
    contestPresenterBinding = (Binding<ContestPresenter>) linker.requestBinding("com.cylanix.android.core.contest.ContestPresenter", ContestActivity.class, getClass().getClassLoader());
    debugProviderBinding = (Binding<DebugProvider>) linker.requestBinding("com.cylanix.android.core.DebugProvider", ContestActivity.class, getClass().getClassLoader());
    // Passing false lets LoggedInActivity resolve even when it has no injected members of its own.
    loggedInActivityBinding = (Binding<LoggedInActivity>) linker.requestBinding("members/com.cylanix.android.LoggedInActivity", ContestActivity.class, getClass().getClassLoader(), /* mustHaveInjections */ false, true);
  }

  /**
   * Adds the bindings needed to inject the members to {@code injectMembersBindings}.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(contestPresenterBinding);
    injectMembersBindings.add(debugProviderBinding);
    injectMembersBindings.add(loggedInActivityBinding);
  }

  /**
   * Returns a new activity with its members injected.
   */
  @Override public ContestActivity get() {
    ContestActivity result = new ContestActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the fields of an existing activity, then the members of its superclass.
   */
  @Override public void injectMembers(ContestActivity object) {
    // Own fields first, then the superclass members.
    object.contestPresenter = contestPresenterBinding.get();
    object.debugProvider = debugProviderBinding.get();
    loggedInActivityBinding.injectMembers(object);
  }

}
