/*
 * Hands ConnectivityProvider requests in the graph to CylaNixModule.provideConnectivityProvider().
 * That method needs no other bindings, so the class overrides neither attach nor getDependencies.
 */
package com.cylanix.android;

import com.cylanix.android.core.ConnectivityProvider;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding for ConnectivityProvider. It is NOT_SINGLETON, so every get() calls the module and
 * returns a new AndroidConnectivityProvider.
 */
public final class CylaNixModule$$ModuleAdapter$ProvideConnectivityProviderProvidesAdapter extends ProvidesBinding<ConnectivityProvider> implements Provider<ConnectivityProvider> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideConnectivityProviderProvidesAdapter(CylaNixModule module) {
        // The key must stay the exact full name of ConnectivityProvider, since bindings are looked
        // up by that string.
        super("com.cylanix.android.core.ConnectivityProvider", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideConnectivityProvider");
        this.module = module;
        setLibrary(true);
    }

    @Override public ConnectivityProvider get() {
        return module.provideConnectivityProvider();
    }
}
