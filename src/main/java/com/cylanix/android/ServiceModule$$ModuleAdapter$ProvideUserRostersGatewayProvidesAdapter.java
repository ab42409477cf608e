/*
 * Binds RestUserRostersGateway for Dagger through ServiceModule.provideUserRostersGateway, using
 * an AsyncHttpProvider and an EventBus. attach must run first to fill both binding fields, and
 * getDependencies reports them for the graph check. get() resolves them and forwards them to the
 * module.
 */
package com.cylanix.android;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.roster.RestUserRostersGateway;
import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideUserRostersGatewayProvidesAdapter
  extends ProvidesBinding<RestUserRostersGateway>
  implements Provider<RestUserRostersGateway>
{
  /**
   * These stay null until attach(Linker) runs, so get() before linking throws NullPointerException.
   */
  private Binding<AsyncHttpProvider> asyncHttpProvider;
  private Binding<EventBus> eventBus;
  private final ServiceModule module;
  
  public ServiceModule$$ModuleAdapter$ProvideUserRostersGatewayProvidesAdapter(ServiceModule module)
  {
    // The key is the concrete RestUserRostersGateway class, so only requests for that exact type
    // resolve here. The binding is unscoped.
    super("com.cylanix.android.api.roster.RestUserRostersGateway", false, "com.cylanix.android.ServiceModule", "provideUserRostersGateway");
    this.module = module;
    // As a library binding it is skipped by the unused-binding check.
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    // Keys are plain type-name strings for AsyncHttpProvider and EventBus, both bound outside this
    // module.
    this.asyncHttpProvider = (Binding<AsyncHttpProvider>) linker.requestBinding("com.cylanix.android.api.AsyncHttpProvider", ServiceModule.class, getClass().getClassLoader());
    this.eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // Both dependencies go into the first set. The second is never modified.
    getBindings.add(this.asyncHttpProvider);
    getBindings.add(this.eventBus);
  }
  
  @Override
  public final RestUserRostersGateway get()
  {
    // Each call returns a new rosters gateway.
    return this.module.provideUserRostersGateway(this.asyncHttpProvider.get(), this.eventBus.get());
  }
}
