/*
 * Provides ContestUserEntriesGateway from ServiceModule. attach() requests the HTTP provider,
 * EventBus and EntryFactory bindings by key, getDependencies() reports all three to the linker,
 * and get() passes one value of each to provideContestUserEntriesGateway. Nothing is cached here,
 * since the binding is not a singleton.
 */
package com.cylanix.android;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.Entries.EntryFactory;
import com.cylanix.android.api.contest.ContestUserEntriesGateway;
import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideContestUserEntriesGatewayProvidesAdapter
  extends ProvidesBinding<ContestUserEntriesGateway>
  implements Provider<ContestUserEntriesGateway>
{
  /**
   * These stay null until attach(Linker) fills them. get() before linking throws NullPointerException.
   */
  private Binding<AsyncHttpProvider> asyncHttpProvider;
  private Binding<EventBus> eventBus;
  private Binding<EntryFactory> entryFactory;
  /**
   * Set once in the constructor, and get() always calls this module.
   */
  private final ServiceModule module;
  
  public ServiceModule$$ModuleAdapter$ProvideContestUserEntriesGatewayProvidesAdapter(ServiceModule module)
  {
    // The key must be ContestUserEntriesGateway's full name exactly. false means the linker keeps
    // no single instance.
    super("com.cylanix.android.api.contest.ContestUserEntriesGateway", false, "com.cylanix.android.ServiceModule", "provideContestUserEntriesGateway");
    this.module = module;
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    // Keys are plain type-name strings and must be edited by hand if a dependency class moves or
    // is renamed.
    this.asyncHttpProvider = (Binding<AsyncHttpProvider>) linker.requestBinding("com.cylanix.android.api.AsyncHttpProvider", ServiceModule.class, getClass().getClassLoader());
    this.eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", ServiceModule.class, getClass().getClassLoader());
    // EntryFactory is provided by ServiceModule as well, so this lookup resolves within the same
    // module.
    this.entryFactory = (Binding<EntryFactory>) linker.requestBinding("com.cylanix.android.api.Entries.EntryFactory", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // All three dependencies go into the first set. The second is never modified.
    getBindings.add(this.asyncHttpProvider);
    getBindings.add(this.eventBus);
    getBindings.add(this.entryFactory);
  }
  
  @Override
  public final ContestUserEntriesGateway get()
  {
    // Each call yields a new gateway with its own EntryFactory.
    return this.module.provideContestUserEntriesGateway(this.asyncHttpProvider.get(), this.eventBus.get(), this.entryFactory.get());
  }
}
