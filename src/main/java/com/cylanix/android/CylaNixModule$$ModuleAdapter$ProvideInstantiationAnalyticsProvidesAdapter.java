/*
 * Binds InstantiationAnalytics to CylaNixModule.provideInstantiationAnalytics, which combines the
 * application context with the analytics provider. attach resolves the AnalyticsProvider key,
 * getDependencies reports it, and get passes its value to the module.
 */
package com.cylanix.android;

import com.cylanix.android.analytics.AnalyticsProvider;
import com.cylanix.android.analytics.InstantiationAnalytics;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideInstantiationAnalyticsProvidesAdapter extends ProvidesBinding<InstantiationAnalytics> implements Provider<InstantiationAnalytics> {
    private final CylaNixModule module;
    private Binding<AnalyticsProvider> analyticsProvider;

    public CylaNixModule$$ModuleAdapter$ProvideInstantiationAnalyticsProvidesAdapter(CylaNixModule module) {
        // Singleton scope gives one InstantiationAnalytics per graph. It shares the same
        // AnalyticsProvider singleton that HttpProvider receives.
        super("com.cylanix.android.analytics.InstantiationAnalytics", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideInstantiationAnalytics");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        analyticsProvider = (Binding<AnalyticsProvider>) linker.requestBinding("com.cylanix.android.analytics.AnalyticsProvider", CylaNixModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(analyticsProvider);
    }

    @Override public InstantiationAnalytics get() {
        // analyticsProvider stays null until attach runs, so this line needs attach to have run
        // first.
        return module.provideInstantiationAnalytics(analyticsProvider.get());
    }
}
