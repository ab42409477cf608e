/*
 * Binds GroupedEntriesGateway for Dagger through ServiceModule.provideGroupedEntriesGateway. The
 * linker runs attach to look up the AsyncHttpProvider, EventBus and DefaultGroupedEntriesFactory
 * bindings, and getDependencies lists them so the graph can be checked. get() then resolves all
 * three on each call and forwards them in the module method's parameter order.
 */
package com.cylanix.android;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.grouped_entries.DefaultGroupedEntriesFactory;
import com.cylanix.android.api.grouped_entries.GroupedEntriesGateway;
import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideGroupedEntriesGatewayProvidesAdapter
  extends ProvidesBinding<GroupedEntriesGateway>
  implements Provider<GroupedEntriesGateway>
{
  /**
   * These stay null until attach(Linker) fills them. get() before linking throws NullPointerException.
   */
  private Binding<AsyncHttpProvider> asyncHttpProvider;
  private Binding<DefaultGroupedEntriesFactory> defaultGroupedEntriesFactory;
  private Binding<EventBus> eventBus;
  /**
   * Holds the ServiceModule passed to the constructor. get() always delegates to this instance, so
   * it must not be null once the graph is built.
   */
  private final ServiceModule module;
  
  public ServiceModule$$ModuleAdapter$ProvideGroupedEntriesGatewayProvidesAdapter(ServiceModule module)
  {
    // The key is the gateway type's full name. The false singleton flag means the result of
    // provideGroupedEntriesGateway is not kept between calls.
    super("com.cylanix.android.api.grouped_entries.GroupedEntriesGateway", false, "com.cylanix.android.ServiceModule", "provideGroupedEntriesGateway");
    this.module = module;
    // As a library binding it is exempt from the unused-binding check when the app never injects a
    // GroupedEntriesGateway.
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    // Keys are plain type-name strings, so a moved or renamed dependency class means updating them
    // by hand.
    this.asyncHttpProvider = (Binding<AsyncHttpProvider>) linker.requestBinding("com.cylanix.android.api.AsyncHttpProvider", ServiceModule.class, getClass().getClassLoader());
    this.eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", ServiceModule.class, getClass().getClassLoader());
    // DefaultGroupedEntriesFactory is provided by this module, and its own SportProvider
    // dependency is resolved through that binding.
    this.defaultGroupedEntriesFactory = (Binding<DefaultGroupedEntriesFactory>) linker.requestBinding("com.cylanix.android.api.grouped_entries.DefaultGroupedEntriesFactory", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // All three dependencies go into the first set. The second set is not touched.
    getBindings.add(this.asyncHttpProvider);
    getBindings.add(this.eventBus);
    getBindings.add(this.defaultGroupedEntriesFactory);
  }
  
  @Override
  public final GroupedEntriesGateway get()
  {
    // Each call builds a new gateway and, through the factory binding, a new factory.
    return this.module.provideGroupedEntriesGateway(this.asyncHttpProvider.get(), this.eventBus.get(), this.defaultGroupedEntriesFactory.get());
  }
}
