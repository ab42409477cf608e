/*
 * Binds the app's core EventBus type to CylaNixModule.provideEventBus as a singleton with no
 * dependencies.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideEventBusProvidesAdapter extends ProvidesBinding<EventBus> implements Provider<EventBus> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideEventBusProvidesAdapter(CylaNixModule module) {
        // The module returns its futureEventBus field here, the same object the FutureEventBus
        // binding yields, so both keys share one bus.
        super("com.cylanix.android.core.EventBus", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideEventBus");
        this.module = module;
        setLibrary(true);
    }

    @Override public EventBus get() {
        return module.provideEventBus();
    }
}
