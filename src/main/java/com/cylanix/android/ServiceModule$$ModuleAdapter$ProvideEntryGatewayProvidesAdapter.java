/*
 * Binds EntryGateway for Dagger by calling ServiceModule.provideEntryGateway with three linked
 * dependencies. The linker must call attach first, which looks up bindings for AsyncHttpProvider,
 * EventBus and EntryFactory. getDependencies then reports them for graph checking, and get()
 * resolves each one and hands the results to the module.
 */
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
  
  public ServiceModule$$ModuleAdapter$ProvideEntryGatewayProvidesAdapter(ServiceModule module)
  {
    // The false flag marks the binding as not singleton, so every get() reaches the module method
    // again instead of reusing an earlier result.
    super("com.cylanix.android.api.Entries.EntryGateway", false, "com.cylanix.android.ServiceModule", "provideEntryGateway");
    this.module = module;
    // Library mode stops graph validation from flagging this binding as unused when nothing in the
    // graph injects it.
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    // Keys are plain type-name strings, so moving or renaming a dependency class means updating
    // them by hand.
    this.asyncHttpProvider = (Binding<AsyncHttpProvider>) linker.requestBinding("com.cylanix.android.api.AsyncHttpProvider", ServiceModule.class, getClass().getClassLoader());
    this.eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", ServiceModule.class, getClass().getClassLoader());
    // EntryFactory is provided by ServiceModule, so this one resolves within the same module.
    this.entryFactory = (Binding<EntryFactory>) linker.requestBinding("com.cylanix.android.api.Entries.EntryFactory", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // All three dependencies go into the first set. The second set is untouched.
    getBindings.add(this.asyncHttpProvider);
    getBindings.add(this.eventBus);
    getBindings.add(this.entryFactory);
  }
  
  @Override
  public final EntryGateway get()
  {
    // The argument order must match provideEntryGateway's parameters: HTTP provider, event bus,
    // then entry factory. All three are looked up again on every call.
    return this.module.provideEntryGateway(this.asyncHttpProvider.get(), this.eventBus.get(), this.entryFactory.get());
  }
}
