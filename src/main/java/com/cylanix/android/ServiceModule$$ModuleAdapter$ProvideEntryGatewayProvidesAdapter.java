package com.cylanix.android;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.Entries.EntryFactory;
import com.cylanix.android.api.Entries.EntryGateway;
import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideEntryGatewayProvidesAdapter
  extends ProvidesBinding<EntryGateway>
  implements Provider<EntryGateway>
{
  /**
   * These stay null until attach(Linker) fills them. get() before linking throws NullPointerException.
   */
  private Binding<AsyncHttpProvider> asyncHttpProvider;
  private Binding<EntryFactory> entryFactory;
  private Binding<EventBus> eventBus;
  private final ServiceModule module;
  
  public ServiceModule$$ModuleAdapter$ProvideEntryGatewayProvidesAdapter(ServiceModule paramServiceModule)
  {
    super("com.cylanix.android.api.Entries.EntryGateway", false, "com.cylanix.android.ServiceModule", "provideEntryGateway");
    this.module = paramServiceModule;
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker paramLinker)
  {
    // Keys are plain type-name strings, so moving or renaming a dependency class means updating
    // them by hand.
    this.asyncHttpProvider = (Binding<AsyncHttpProvider>) paramLinker.requestBinding("com.cylanix.android.api.AsyncHttpProvider", ServiceModule.class, getClass().getClassLoader());
    this.eventBus = (Binding<EventBus>) paramLinker.requestBinding("com.cylanix.android.core.EventBus", ServiceModule.class, getClass().getClassLoader());
    // EntryFactory is provided by ServiceModule, so this one resolves within the same module.
    this.entryFactory = (Binding<EntryFactory>) paramLinker.requestBinding("com.cylanix.android.api.Entries.EntryFactory", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set paramSet1, Set paramSet2)
  {
    // All three dependencies go into the first set. The second set is untouched.
    paramSet1.add(this.asyncHttpProvider);
    paramSet1.add(this.eventBus);
    paramSet1.add(this.entryFactory);
  }
  
  @Override
  public final EntryGateway get()
  {
    return this.module.provideEntryGateway(this.asyncHttpProvider.get(), this.eventBus.get(), this.entryFactory.get());
  }
}
