/*
 * Binds ContestFactory to ServiceModule.provideContestFactory(). The contest gateway adapter links
 * to it by key and gets a fresh factory on each get().
 */
package com.cylanix.android;

import com.cylanix.android.api.contest.ContestFactory;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideContestFactoryProvidesAdapter
  extends ProvidesBinding<ContestFactory>
  implements Provider<ContestFactory>
{
  private final ServiceModule module;
  
  public ServiceModule$$ModuleAdapter$ProvideContestFactoryProvidesAdapter(ServiceModule module)
  {
    // The key is the full name of ContestFactory and must match the string the contest gateway
    // adapter requests.
    super("com.cylanix.android.api.contest.ContestFactory", false, "com.cylanix.android.ServiceModule", "provideContestFactory");
    this.module = module;
    setLibrary(true);
  }
  
  /**
   * There are no dependencies, so get() only delegates. Each call returns a new ContestFactory.
   */
  @Override
  public final ContestFactory get()
  {
    return this.module.provideContestFactory();
  }
}
