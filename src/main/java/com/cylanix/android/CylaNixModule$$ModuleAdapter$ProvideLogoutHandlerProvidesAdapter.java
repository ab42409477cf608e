/*
 * Binds LogoutHandler to CylaNixModule.provideLogoutHandler, which pairs the shared event bus with
 * the application context. attach resolves the bus, getDependencies reports it, and get hands it
 * to the module.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.home.LogoutHandler;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideLogoutHandlerProvidesAdapter extends ProvidesBinding<LogoutHandler> implements Provider<LogoutHandler> {
    private final CylaNixModule module;
    private Binding<EventBus> eventBus;

    public CylaNixModule$$ModuleAdapter$ProvideLogoutHandlerProvidesAdapter(CylaNixModule module) {
        // NOT_SINGLETON, so each injection point gets its own LogoutHandler, all built on the one
        // singleton bus.
        super("com.cylanix.android.home.LogoutHandler", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideLogoutHandler");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", CylaNixModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(eventBus);
    }

    @Override public LogoutHandler get() {
        // Calling get before attach leaves eventBus null and throws NullPointerException.
        return module.provideLogoutHandler(eventBus.get());
    }
}
