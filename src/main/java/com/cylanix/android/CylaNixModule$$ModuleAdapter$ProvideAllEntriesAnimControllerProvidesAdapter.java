/*
 * Binds EntryStateAnimator to CylaNixModule.provideAllEntriesAnimController for Dagger's linker.
 * The linker calls attach to resolve the EventBus binding, reads getDependencies when it validates
 * the graph, and then calls get, which passes the resolved bus into the module method.
 */
package com.cylanix.android;

import com.cylanix.android.contest.EntryStateAnimator;
import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideAllEntriesAnimControllerProvidesAdapter extends ProvidesBinding<EntryStateAnimator> implements Provider<EntryStateAnimator> {
    private final CylaNixModule module;
    private Binding<EventBus> eventBus;

    public CylaNixModule$$ModuleAdapter$ProvideAllEntriesAnimControllerProvidesAdapter(CylaNixModule module) {
        // IS_SINGLETON puts this binding in single-instance scope, so one animator built on the
        // shared bus is reused by every injection point.
        super("com.cylanix.android.contest.EntryStateAnimator", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideAllEntriesAnimController");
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

    @Override public EntryStateAnimator get() {
        return module.provideAllEntriesAnimController(eventBus.get());
    }
}
