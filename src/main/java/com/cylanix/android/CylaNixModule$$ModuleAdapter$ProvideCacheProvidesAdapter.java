/*
 * Binds CylaNixHttpCache to CylaNixModule.provideCache. It has no dependencies, so get calls the
 * module directly.
 */
package com.cylanix.android;

import com.cylanix.android.api.CylaNixHttpCache;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideCacheProvidesAdapter extends ProvidesBinding<CylaNixHttpCache> implements Provider<CylaNixHttpCache> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideCacheProvidesAdapter(CylaNixModule module) {
        // Unscoped, so each get creates a new cache; the singleton caching provider calls get
        // once, when it is built.
        super("com.cylanix.android.api.CylaNixHttpCache", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideCache");
        this.module = module;
        setLibrary(true);
    }

    @Override public CylaNixHttpCache get() {
        return module.provideCache();
    }
}
