/*
 * Provides AnnouncementGateway from PlayCylaNixModule. attach() resolves the HTTP provider, event
 * bus and announcement factory bindings by key, getDependencies() reports them, and get() hands
 * one instance of each to provideAnnouncementGateway. Unlike the ServiceModule adapters, it calls
 * setLibrary(false).
 */
package com.cylanix.android;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.announcement.AnnouncementFactory;
import com.cylanix.android.api.announcement.AnnouncementGateway;
import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class PlayCylaNixModule$$ModuleAdapter$ProvideAnnouncementGatewayProvidesAdapter
    extends ProvidesBinding<AnnouncementGateway>
        implements Provider<AnnouncementGateway>
{
  /**
   * The module instance every get() calls, fixed at construction.
   */
  private final PlayCylaNixModule module;
  private Binding<AsyncHttpProvider> asyncHttpProviderBinding;
  private Binding<EventBus> eventBusBinding;
  private Binding<AnnouncementFactory> announcementFactoryBinding;

  public PlayCylaNixModule$$ModuleAdapter$ProvideAnnouncementGatewayProvidesAdapter(PlayCylaNixModule module)
  {
    // The key must equal the type's full name, or lookups by type miss this binding. The false
    // means no singleton scope, so get() builds a new gateway on every call.
    super("com.cylanix.android.api.announcement.AnnouncementGateway", false, "com.cylanix.android.PlayCylaNixModule", "provideAnnouncementGateway");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker)
  {
    // Dependencies are looked up by type-name strings, so renaming or moving these classes means
    // updating the strings. attach must run before get(), or the bindings stay null.
    asyncHttpProviderBinding = (Binding<AsyncHttpProvider>) linker.requestBinding("com.cylanix.android.api.AsyncHttpProvider", PlayCylaNixModule.class, getClass().getClassLoader());
    eventBusBinding = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PlayCylaNixModule.class, getClass().getClassLoader());
    // This key matches the one the ServiceModule AnnouncementFactory adapter binds, so the graph
    // that links this adapter must contain that binding or another with the same key.
    announcementFactoryBinding = (Binding<AnnouncementFactory>) linker.requestBinding("com.cylanix.android.api.announcement.AnnouncementFactory", PlayCylaNixModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // Listing all three lets the linker check that each one resolves before the graph is used.
    getBindings.add(asyncHttpProviderBinding);
    getBindings.add(eventBusBinding);
    getBindings.add(announcementFactoryBinding);
  }

  @Override
  public AnnouncementGateway get()
  {
    // Arguments go in provideAnnouncementGateway's order: HTTP provider, bus, factory. Neither
    // this binding nor the factory binding is a singleton, so each call builds a new gateway with
    // a new AnnouncementFactory.
    return module.provideAnnouncementGateway(asyncHttpProviderBinding.get(), eventBusBinding.get(), announcementFactoryBinding.get());
  }
}
