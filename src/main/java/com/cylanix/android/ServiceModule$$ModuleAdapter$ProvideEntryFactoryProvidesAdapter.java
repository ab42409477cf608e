/*
 * Makes ServiceModule.provideEntryFactory() available to Dagger's runtime graph as the
 * EntryFactory binding. It overrides neither attach nor getDependencies, because the provider
 * method takes no arguments.
 */
package com.cylanix.android;

import com.cylanix.android.api.Entries.EntryFactory;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideEntryFactoryProvidesAdapter
  extends ProvidesBinding<EntryFactory>
  implements Provider<EntryFactory>
{
  private final ServiceModule module;
  
  public ServiceModule$$ModuleAdapter$ProvideEntryFactoryProvidesAdapter(ServiceModule module)
  {
    // The arguments are the key, the singleton flag, the declaring module and the provider method
    // name. Because the flag is false, nothing is cached here.
    super("com.cylanix.android.api.Entries.EntryFactory", false, "com.cylanix.android.ServiceModule", "provideEntryFactory");
    this.module = module;
    setLibrary(true);
  }
  
  /**
   * There are no dependencies, so get() only delegates. Each call returns a new EntryFactory.
   */
  @Override
  public final EntryFactory get()
  {
    return this.module.provideEntryFactory();
  }
}
