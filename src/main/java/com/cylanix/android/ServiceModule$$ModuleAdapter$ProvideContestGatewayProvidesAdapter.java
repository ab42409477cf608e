/*
 * Provides ContestGateway from ServiceModule. attach() requests the HTTP provider, EventBus and
 * ContestFactory bindings, getDependencies() reports them, and get() hands one value of each to
 * provideContestGateway. Neither this binding nor the ContestFactory one is a singleton, so every
 * gateway gets its own ContestFactory.
 */
package com.cylanix.android;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.contest.ContestFactory;
import com.cylanix.android.api.contest.ContestGateway;
import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideContestGatewayProvidesAdapter
  extends ProvidesBinding<ContestGateway>
  implements Provider<ContestGateway>
{
  /**
   * These stay null until attach(Linker) fills them. get() before linking throws NullPointerException.
   */
  private Binding<AsyncHttpProvider> asyncHttpProvider;
  private Binding<ContestFactory> contestFactory;
  private Binding<EventBus> eventBus;
  /**
   * Set once in the constructor, and every get() calls this module.
   */
  private final ServiceModule module;
  
  public ServiceModule$$ModuleAdapter$ProvideContestGatewayProvidesAdapter(ServiceModule module)
  {
    // The key string equals ContestGateway's full name. false means no single instance is cached.
    super("com.cylanix.android.api.contest.ContestGateway", false, "com.cylanix.android.ServiceModule", "provideContestGateway");
    this.module = module;
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    // Keys are plain type-name strings, so moving or renaming a dependency class means updating
    // them by hand.
    this.asyncHttpProvider = (Binding<AsyncHttpProvider>) linker.requestBinding("com.cylanix.android.api.AsyncHttpProvider", ServiceModule.class, getClass().getClassLoader());
    this.eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", ServiceModule.class, getClass().getClassLoader());
    // ContestFactory is provided by ServiceModule itself, so this dependency resolves within the
    // same module.
    this.contestFactory = (Binding<ContestFactory>) linker.requestBinding("com.cylanix.android.api.contest.ContestFactory", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // All three go into the first set. The second set is not touched.
    getBindings.add(this.asyncHttpProvider);
    getBindings.add(this.eventBus);
    getBindings.add(this.contestFactory);
  }
  
  @Override
  public final ContestGateway get()
  {
    // Arguments go in the order HTTP provider, bus, factory, which differs from the order the
    // fields are declared. Adding a dependency therefore means following provideContestGateway's
    // signature, not the field list.
    return this.module.provideContestGateway(this.asyncHttpProvider.get(), this.eventBus.get(), this.contestFactory.get());
  }
}
