/*
 * Binds the "tier1"-qualified AsyncHttpProvider, the authenticating layer of the HTTP stack, to
 * CylaNixModule.provideAuthenticatingAsyncHttpProvider. attach resolves five bindings by key,
 * getDependencies reports all of them for graph validation, and get passes their values to the
 * module method. Its key differs from the plain AsyncHttpProvider key, so the caching provider can
 * depend on this binding without depending on itself.
 */
package com.cylanix.android;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.HttpProvider;
import com.cylanix.android.api.SessionParser;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.login.SessionRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideAuthenticatingAsyncHttpProviderProvidesAdapter extends ProvidesBinding<AsyncHttpProvider> implements Provider<AsyncHttpProvider> {
    private final CylaNixModule module;
    private Binding<EventBus> eventBus;
    private Binding<HttpProvider> httpProvider;
    private Binding<SessionRepository> sessionRepository;
    private Binding<ScheduledExecutorService> executor;
    private Binding<SessionParser> sessionParser;

    public CylaNixModule$$ModuleAdapter$ProvideAuthenticatingAsyncHttpProviderProvidesAdapter(CylaNixModule module) {
        // The key string carries the @Named("tier1") qualifier as a prefix. It must equal the key
        // the caching adapter requests in its attach, or that lookup will not find this binding.
        super("@javax.inject.Named(value=tier1)/com.cylanix.android.api.AsyncHttpProvider", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideAuthenticatingAsyncHttpProvider");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", CylaNixModule.class, getClass().getClassLoader());
        httpProvider = (Binding<HttpProvider>) linker.requestBinding("com.cylanix.android.api.HttpProvider", CylaNixModule.class, getClass().getClassLoader());
        sessionRepository = (Binding<SessionRepository>) linker.requestBinding("com.cylanix.android.core.login.SessionRepository", CylaNixModule.class, getClass().getClassLoader());
        // ScheduledExecutorService is bound without singleton scope, so resolving it here creates
        // a new pool with one core thread. Because this adapter is a singleton, that happens once
        // per graph.
        executor = (Binding<ScheduledExecutorService>) linker.requestBinding("java.util.concurrent.ScheduledExecutorService", CylaNixModule.class, getClass().getClassLoader());
        sessionParser = (Binding<SessionParser>) linker.requestBinding("com.cylanix.android.api.SessionParser", CylaNixModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(eventBus);
        getBindings.add(httpProvider);
        getBindings.add(sessionRepository);
        getBindings.add(executor);
        getBindings.add(sessionParser);
    }

    @Override public AsyncHttpProvider get() {
        // Arguments go in the module method's parameter order: bus, HTTP provider, repository,
        // executor, parser. Each field must have been set by attach before this call.
        return module.provideAuthenticatingAsyncHttpProvider(eventBus.get(), httpProvider.get(), sessionRepository.get(), executor.get(), sessionParser.get());
    }
}
