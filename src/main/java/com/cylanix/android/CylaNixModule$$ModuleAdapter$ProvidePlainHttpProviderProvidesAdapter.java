/*
 * Binds PlainHttpProvider to CylaNixModule.providePlainHttpProvider as a singleton with no
 * dependencies.
 */
package com.cylanix.android;

import com.cylanix.android.api.PlainHttpProvider;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvidePlainHttpProviderProvidesAdapter extends ProvidesBinding<PlainHttpProvider> implements Provider<PlainHttpProvider> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvidePlainHttpProviderProvidesAdapter(CylaNixModule module) {
        // This key is separate from HttpProvider, so requesters of PlainHttpProvider get a bare
        // instance outside the analytics, authentication and caching layers.
        super("com.cylanix.android.api.PlainHttpProvider", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "providePlainHttpProvider");
        this.module = module;
        setLibrary(true);
    }

    @Override public PlainHttpProvider get() {
        return module.providePlainHttpProvider();
    }
}
