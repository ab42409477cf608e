/*
 * Binds FutureEventBus to CylaNixModule.provideFutureEventBus as a singleton with no dependencies.
 */
package com.cylanix.android;

import com.cylanix.android.core.FutureEventBus;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideFutureEventBusProvidesAdapter extends ProvidesBinding<FutureEventBus> implements Provider<FutureEventBus> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideFutureEventBusProvidesAdapter(CylaNixModule module) {
        // The module returns the same futureEventBus field it returns for the EventBus key, so
        // code holding either type uses one bus instance.
        super("com.cylanix.android.core.FutureEventBus", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideFutureEventBus");
        this.module = module;
        setLibrary(true);
    }

    @Override public FutureEventBus get() {
        return module.provideFutureEventBus();
    }
}
