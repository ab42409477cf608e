/*
 * Binds SportProvider to CylaNixModule.provideSportProvider, which has no dependencies, so get
 * calls the module directly.
 */
package com.cylanix.android;

import com.cylanix.android.core.sport.SportProvider;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideSportProviderProvidesAdapter extends ProvidesBinding<SportProvider> implements Provider<SportProvider> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideSportProviderProvidesAdapter(CylaNixModule module) {
        // NOT_SINGLETON, so each injection point receives a fresh DefaultSportFactory, and nothing
        // is kept between calls.
        super("com.cylanix.android.core.sport.SportProvider", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideSportProvider");
        this.module = module;
        setLibrary(true);
    }

    @Override public SportProvider get() {
        return module.provideSportProvider();
    }
}
