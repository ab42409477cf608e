/*
 * Binds the unqualified AsyncHttpProvider key to CylaNixModule.provideCachingAsyncHttpProvider,
 * which layers a cache over the "tier1" authenticating provider. attach resolves the tier1
 * provider, a cache and the date factory. getDependencies reports them for validation, and get
 * passes their values to the module.
 */
package com.cylanix.android;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.CylaNixHttpCache;
import com.cylanix.android.core.DateFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideCachingAsyncHttpProviderProvidesAdapter extends ProvidesBinding<AsyncHttpProvider> implements Provider<AsyncHttpProvider> {
    private final CylaNixModule module;
    private Binding<AsyncHttpProvider> asyncHttpProvider;
    private Binding<CylaNixHttpCache> cache;
    private Binding<DateFactory> dateFactory;

    public CylaNixModule$$ModuleAdapter$ProvideCachingAsyncHttpProviderProvidesAdapter(CylaNixModule module) {
        // Any injection point that asks for a plain AsyncHttpProvider receives this caching layer,
        // and through it the authenticating and analytics layers beneath. Singleton scope keeps
        // one cache behind it for the whole graph.
        super("com.cylanix.android.api.AsyncHttpProvider", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideCachingAsyncHttpProvider");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        // Requesting the qualified key is what keeps this binding from depending on its own key,
        // which would form a cycle in the graph.
        asyncHttpProvider = (Binding<AsyncHttpProvider>) linker.requestBinding("@javax.inject.Named(value=tier1)/com.cylanix.android.api.AsyncHttpProvider", CylaNixModule.class, getClass().getClassLoader());
        cache = (Binding<CylaNixHttpCache>) linker.requestBinding("com.cylanix.android.api.CylaNixHttpCache", CylaNixModule.class, getClass().getClassLoader());
        dateFactory = (Binding<DateFactory>) linker.requestBinding("com.cylanix.android.core.DateFactory", CylaNixModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(asyncHttpProvider);
        getBindings.add(cache);
        getBindings.add(dateFactory);
    }

    @Override public AsyncHttpProvider get() {
        // get resolves all three fields, so it needs attach to have run first.
        return module.provideCachingAsyncHttpProvider(asyncHttpProvider.get(), cache.get(), dateFactory.get());
    }
}
