/*
 * Binds AnalyticsProvider to CylaNixModule.provideAnalyticsProvider. It has no dependencies, so it
 * needs no attach step and get simply calls the module.
 */
package com.cylanix.android;

import com.cylanix.android.analytics.AnalyticsProvider;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideAnalyticsProviderProvidesAdapter extends ProvidesBinding<AnalyticsProvider> implements Provider<AnalyticsProvider> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideAnalyticsProviderProvidesAdapter(CylaNixModule module) {
        // Singleton scope gives HttpProvider and InstantiationAnalytics, which both request this
        // key, one shared provider.
        super("com.cylanix.android.analytics.AnalyticsProvider", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideAnalyticsProvider");
        this.module = module;
        setLibrary(true);
    }

    @Override public AnalyticsProvider get() {
        return module.provideAnalyticsProvider();
    }
}
