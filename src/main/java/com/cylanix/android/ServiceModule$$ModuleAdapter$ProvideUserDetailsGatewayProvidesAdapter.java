/*
 * Binds RestUserDetailsGateway for Dagger through ServiceModule.provideUserDetailsGateway, which
 * needs an AsyncHttpProvider, an EventBus and a DateFactory. The linker calls attach to look these
 * up and getDependencies to report them. get() then resolves all three in parameter order and
 * returns what the module builds.
 */
package com.cylanix.android;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.user.RestUserDetailsGateway;
import com.cylanix.android.core.DateFactory;
import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideUserDetailsGatewayProvidesAdapter
  extends ProvidesBinding<RestUserDetailsGateway>
  implements Provider<RestUserDetailsGateway>
{
  /**
   * These stay null until attach(Linker) fills them. get() before linking throws NullPointerException.
   */
  private Binding<AsyncHttpProvider> asyncHttpProvider;
  private Binding<DateFactory> dateFactory;
  private Binding<EventBus> eventBus;
  private final ServiceModule module;
  
  public ServiceModule$$ModuleAdapter$ProvideUserDetailsGatewayProvidesAdapter(ServiceModule module)
  {
    // The key is the concrete RestUserDetailsGateway name, so only injection points that ask for
    // that exact class reach this binding. The false flag leaves it unscoped.
    super("com.cylanix.android.api.user.RestUserDetailsGateway", false, "com.cylanix.android.ServiceModule", "provideUserDetailsGateway");
    this.module = module;
    // Library mode exempts this binding from the unused-binding report.
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    // Keys are plain type-name strings, so moving or renaming a dependency class means updating
    // them by hand.
    this.asyncHttpProvider = (Binding<AsyncHttpProvider>) linker.requestBinding("com.cylanix.android.api.AsyncHttpProvider", ServiceModule.class, getClass().getClassLoader());
    this.eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", ServiceModule.class, getClass().getClassLoader());
    // DateFactory is linked here and passed as the third argument to provideUserDetailsGateway.
    this.dateFactory = (Binding<DateFactory>) linker.requestBinding("com.cylanix.android.core.DateFactory", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // All three dependencies go into the first set. The second set is untouched.
    getBindings.add(this.asyncHttpProvider);
    getBindings.add(this.eventBus);
    getBindings.add(this.dateFactory);
  }
  
  @Override
  public final RestUserDetailsGateway get()
  {
    // Every call resolves the three dependencies afresh and invokes the module again, since this
    // binding does no caching of its own.
    return this.module.provideUserDetailsGateway(this.asyncHttpProvider.get(), this.eventBus.get(), this.dateFactory.get());
  }
}
