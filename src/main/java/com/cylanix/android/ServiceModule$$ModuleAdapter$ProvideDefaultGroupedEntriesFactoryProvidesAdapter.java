/*
 * Provides DefaultGroupedEntriesFactory from ServiceModule. attach() looks up the SportProvider
 * binding, getDependencies() reports it, and get() passes its value to
 * provideDefaultGroupedEntriesFactory. The factory is not a singleton, so each injection gets its
 * own.
 */
package com.cylanix.android;

import com.cylanix.android.api.grouped_entries.DefaultGroupedEntriesFactory;
import com.cylanix.android.core.sport.SportProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideDefaultGroupedEntriesFactoryProvidesAdapter
  extends ProvidesBinding<DefaultGroupedEntriesFactory>
  implements Provider<DefaultGroupedEntriesFactory>
{
  /**
   * Fixed at construction, and get() calls this module every time.
   */
  private final ServiceModule module;
  /**
   * This stays null until attach(Linker) runs, so get() before linking throws NullPointerException.
   */
  private Binding<SportProvider> sportProvider;
  
  public ServiceModule$$ModuleAdapter$ProvideDefaultGroupedEntriesFactoryProvidesAdapter(ServiceModule module)
  {
    // The key is the full name of the concrete class DefaultGroupedEntriesFactory, so only a
    // request for that exact type reaches this binding.
    super("com.cylanix.android.api.grouped_entries.DefaultGroupedEntriesFactory", false, "com.cylanix.android.ServiceModule", "provideDefaultGroupedEntriesFactory");
    this.module = module;
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    // The key is the plain type name of SportProvider, which is bound outside this module.
    this.sportProvider = (Binding<SportProvider>) linker.requestBinding("com.cylanix.android.core.sport.SportProvider", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // Only the first set receives the dependency.
    getBindings.add(this.sportProvider);
  }
  
  @Override
  public final DefaultGroupedEntriesFactory get()
  {
    // Each call builds a new factory around the current SportProvider.
    return this.module.provideDefaultGroupedEntriesFactory(this.sportProvider.get());
  }
}
