/*
 * Binds HttpProvider, the base layer of the HTTP stack, to CylaNixModule.provideHttpProvider.
 * attach resolves four keys, and getDependencies reports them so the linker can check that they
 * exist. get resolves each one and passes it to the module, which wraps a DefaultHttpProvider in
 * HttpAnalytics.
 */
package com.cylanix.android;

import com.cylanix.android.analytics.AnalyticsProvider;
import com.cylanix.android.api.HttpProvider;
import com.cylanix.android.api.UrlEncoder;
import com.cylanix.android.core.DateFactory;
import com.cylanix.android.core.DebugProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideHttpProviderProvidesAdapter extends ProvidesBinding<HttpProvider> implements Provider<HttpProvider> {
    private final CylaNixModule module;
    private Binding<AnalyticsProvider> analyticsProvider;
    private Binding<DateFactory> dateFactory;
    private Binding<UrlEncoder> urlEncoder;
    private Binding<DebugProvider> debugProvider;

    public CylaNixModule$$ModuleAdapter$ProvideHttpProviderProvidesAdapter(CylaNixModule module) {
        // Singleton, so the authenticating provider, both gateways and every other requester share
        // one HTTP provider and one analytics wrapper.
        super("com.cylanix.android.api.HttpProvider", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideHttpProvider");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        analyticsProvider = (Binding<AnalyticsProvider>) linker.requestBinding("com.cylanix.android.analytics.AnalyticsProvider", CylaNixModule.class, getClass().getClassLoader());
        dateFactory = (Binding<DateFactory>) linker.requestBinding("com.cylanix.android.core.DateFactory", CylaNixModule.class, getClass().getClassLoader());
        urlEncoder = (Binding<UrlEncoder>) linker.requestBinding("com.cylanix.android.api.UrlEncoder", CylaNixModule.class, getClass().getClassLoader());
        debugProvider = (Binding<DebugProvider>) linker.requestBinding("com.cylanix.android.core.DebugProvider", CylaNixModule.class, getClass().getClassLoader());
    }

    /**
     * The linker uses this set when it validates the graph, so the set should hold every binding
     * that attach requested.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(analyticsProvider);
        getBindings.add(dateFactory);
        getBindings.add(urlEncoder);
        getBindings.add(debugProvider);
    }

    @Override public HttpProvider get() {
        // Each of these four arguments is itself a singleton binding, so this call receives shared
        // instances.
        return module.provideHttpProvider(analyticsProvider.get(), dateFactory.get(), urlEncoder.get(), debugProvider.get());
    }
}
