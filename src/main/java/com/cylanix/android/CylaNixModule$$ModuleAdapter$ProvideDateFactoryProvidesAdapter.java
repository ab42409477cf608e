/*
 * Binds DateFactory to CylaNixModule.provideDateFactory as a singleton with no dependencies, so
 * the linker needs no attach step.
 */
package com.cylanix.android;

import com.cylanix.android.core.DateFactory;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideDateFactoryProvidesAdapter extends ProvidesBinding<DateFactory> implements Provider<DateFactory> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideDateFactoryProvidesAdapter(CylaNixModule module) {
        // The HTTP analytics layer and the caching layer both request this key, so they share one
        // SimpleDateFactory.
        super("com.cylanix.android.core.DateFactory", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideDateFactory");
        this.module = module;
        setLibrary(true);
    }

    @Override public DateFactory get() {
        return module.provideDateFactory();
    }
}
