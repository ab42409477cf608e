/*
 * Binds java.util.concurrent.ScheduledExecutorService to
 * CylaNixModule.provideScheduledExecutorService, which has no dependencies.
 */
package com.cylanix.android;

import dagger.internal.ProvidesBinding;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideScheduledExecutorServiceProvidesAdapter extends ProvidesBinding<ScheduledExecutorService> implements Provider<ScheduledExecutorService> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideScheduledExecutorServiceProvidesAdapter(CylaNixModule module) {
        // NOT_SINGLETON: each get creates a new ScheduledThreadPoolExecutor with one core thread,
        // so requesters never share a pool through this binding. The singleton tier1 provider asks
        // for one once.
        super("java.util.concurrent.ScheduledExecutorService", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideScheduledExecutorService");
        this.module = module;
        setLibrary(true);
    }

    @Override public ScheduledExecutorService get() {
        return module.provideScheduledExecutorService();
    }
}
