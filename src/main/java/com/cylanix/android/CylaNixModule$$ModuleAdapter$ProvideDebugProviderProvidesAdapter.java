/*
 * Binds DebugProvider to CylaNixModule.provideDebugProvider, a singleton with no dependencies.
 */
package com.cylanix.android;

import com.cylanix.android.core.DebugProvider;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideDebugProviderProvidesAdapter extends ProvidesBinding<DebugProvider> implements Provider<DebugProvider> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideDebugProviderProvidesAdapter(CylaNixModule module) {
        // Singleton, so the HttpProvider adapter, which requests this key in attach, receives the
        // same ReleaseModeDebugProvider as every other requester.
        super("com.cylanix.android.core.DebugProvider", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideDebugProvider");
        this.module = module;
        setLibrary(true);
    }

    @Override public DebugProvider get() {
        return module.provideDebugProvider();
    }
}
