/*
 * Builds the single NoSubscriberSink for the graph. attach() looks up the EventBus binding,
 * getDependencies() reports it so the linker resolves it, and get() passes the bus to
 * CylaNixModule.provideNoSubscriberSink. The linker must call attach before get, since bus is null
 * until then.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideNoSubscriberSinkProvidesAdapter extends ProvidesBinding<NoSubscriberSink> implements Provider<NoSubscriberSink> {
    private final CylaNixModule module;
    private Binding<EventBus> bus;

    public CylaNixModule$$ModuleAdapter$ProvideNoSubscriberSinkProvidesAdapter(CylaNixModule module) {
        // Singleton keyed by NoSubscriberSink. Only one sink is ever built from this graph.
        super("com.cylanix.android.NoSubscriberSink", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideNoSubscriberSink");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        // Within this module, the EventBus key resolves to the shared futureEventBus field. The
        // sink therefore watches the same bus everyone else posts to.
        bus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", CylaNixModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(bus);
    }

    @Override public NoSubscriberSink get() {
        // The sink registers with the bus in its constructor, so this call is also the moment it
        // starts receiving unmatched events. CylaNixApplication brings that about by injecting
        // noSubscriberSink.
        return module.provideNoSubscriberSink(bus.get());
    }
}
