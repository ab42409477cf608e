/*
 * Binds EntryLineupAnimationController to CylaNixModule.provideEntryLineupAnimationController,
 * which builds the controller around the shared event bus. The linker runs attach to resolve the
 * bus, getDependencies to validate the graph, and then get to construct the controller.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.entryLineup.EntryLineupAnimationController;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideEntryLineupAnimationControllerProvidesAdapter extends ProvidesBinding<EntryLineupAnimationController> implements Provider<EntryLineupAnimationController> {
    private final CylaNixModule module;
    private Binding<EventBus> eventBus;

    public CylaNixModule$$ModuleAdapter$ProvideEntryLineupAnimationControllerProvidesAdapter(CylaNixModule module) {
        // Singleton scope: the controller is built once from the bus, and every injection point
        // gets that same instance.
        super("com.cylanix.android.entryLineup.EntryLineupAnimationController", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideEntryLineupAnimationController");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", CylaNixModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(eventBus);
    }

    @Override public EntryLineupAnimationController get() {
        // Without a prior attach, eventBus is null and this line throws NullPointerException.
        return module.provideEntryLineupAnimationController(eventBus.get());
    }
}
