/*
 * Binds SessionRepository to CylaNixModule.provideSessionRepository as a singleton with no
 * dependencies.
 */
package com.cylanix.android;

import com.cylanix.android.core.login.SessionRepository;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideSessionRepositoryProvidesAdapter extends ProvidesBinding<SessionRepository> implements Provider<SessionRepository> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideSessionRepositoryProvidesAdapter(CylaNixModule module) {
        // Singleton scope makes the login, logout, app-launch and authenticating HTTP bindings
        // share one repository, backed by one file store and one SharedPreferences wrapper.
        super("com.cylanix.android.core.login.SessionRepository", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideSessionRepository");
        this.module = module;
        setLibrary(true);
    }

    @Override public SessionRepository get() {
        return module.provideSessionRepository();
    }
}
