/*
 * Creates and injects ContestDetailsActivity for Dagger: attach looks up the presenter binding and
 * the LoggedInActivity members binding, getDependencies reports both, and injectMembers sets the
 * presenter before handing the rest of the injection to the superclass binding. attach must run
 * before get or injectMembers, since both read the bindings it stores.
 */
package com.cylanix.android.contestDetails;

import com.cylanix.android.LoggedInActivity;
import com.cylanix.android.core.contestDetails.ContestDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ContestDetailsActivity$$InjectAdapter
  extends Binding<ContestDetailsActivity>
  implements MembersInjector<ContestDetailsActivity>, Provider<ContestDetailsActivity>
{
  private Binding<ContestDetailsPresenter> presenter;
  private Binding<LoggedInActivity> supertype;
  
  public ContestDetailsActivity$$InjectAdapter()
  {
    // Registers both the provider key and the members key for the activity; get below builds a new
    // activity on every call.
    super("com.cylanix.android.contestDetails.ContestDetailsActivity", "members/com.cylanix.android.contestDetails.ContestDetailsActivity", false, ContestDetailsActivity.class);
  }
  
  @Override
  public void attach(Linker linker)
  {
    this.presenter = (Binding<ContestDetailsPresenter>) linker.requestBinding("com.cylanix.android.core.contestDetails.ContestDetailsPresenter", ContestDetailsActivity.class, getClass().getClassLoader());
    this.supertype = (Binding<LoggedInActivity>) linker.requestBinding("members/com.cylanix.android.LoggedInActivity", ContestDetailsActivity.class, getClass().getClassLoader(), false, true);
  }
  
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.presenter);
    injectMembersBindings.add(this.supertype);
  }
  
  @Override
  public ContestDetailsActivity get()
  {
    ContestDetailsActivity activity = new ContestDetailsActivity();
    injectMembers(activity);
    return activity;
  }
  
  @Override
  public void injectMembers(ContestDetailsActivity activity)
  {
    activity.presenter = this.presenter.get();
    // Fields declared on LoggedInActivity are filled by that class's own binding, requested by its
    // members key.
    this.supertype.injectMembers(activity);
  }
}
