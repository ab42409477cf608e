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
  private final ServiceModule module;
  
  public ServiceModule$$ModuleAdapter$ProvideGroupedEntriesGatewayProvidesAdapter(ServiceModule paramServiceModule)
  {
    super("com.cylanix.android.api.grouped_entries.GroupedEntriesGateway", false, "com.cylanix.android.ServiceModule", "provideGroupedEntriesGateway");
    this.module = paramServiceModule;
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker paramLinker)
  {
    // Keys are plain type-name strings, so a moved or renamed dependency class means updating them
    // by hand.
    this.asyncHttpProvider = (Binding<AsyncHttpProvider>) paramLinker.requestBinding("com.cylanix.android.api.AsyncHttpProvider", ServiceModule.class, getClass().getClassLoader());
    this.eventBus = (Binding<EventBus>) paramLinker.requestBinding("com.cylanix.android.core.EventBus", ServiceModule.class, getClass().getClassLoader());
    // DefaultGroupedEntriesFactory is provided by this module, and its own SportProvider
    // dependency is resolved through that binding.
    this.defaultGroupedEntriesFactory = (Binding<DefaultGroupedEntriesFactory>) paramLinker.requestBinding("com.cylanix.android.api.grouped_entries.DefaultGroupedEntriesFactory", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set paramSet1, Set paramSet2)
  {
    // All three dependencies go into the first set. The second set is not touched.
    paramSet1.add(this.asyncHttpProvider);
    paramSet1.add(this.eventBus);
    paramSet1.add(this.defaultGroupedEntriesFactory);
  }
  
  @Override
  public final GroupedEntriesGateway get()
  {
    // Each call builds a new gateway and, through the factory binding, a new factory.
    return this.module.provideGroupedEntriesGateway(this.asyncHttpProvider.get(), this.eventBus.get(), this.defaultGroupedEntriesFactory.get());
  }
}
