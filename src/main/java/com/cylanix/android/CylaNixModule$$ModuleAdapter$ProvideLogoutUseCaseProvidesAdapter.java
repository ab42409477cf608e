/*
 * Binds LogoutUseCase to CylaNixModule.provideLogoutUseCase, which builds it from the event bus, a
 * logout gateway and the session repository. attach looks up the three keys and getDependencies
 * reports them for validation. get then resolves them and calls the module.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.logout.LogoutGateway;
import com.cylanix.android.core.logout.LogoutUseCase;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideLogoutUseCaseProvidesAdapter extends ProvidesBinding<LogoutUseCase> implements Provider<LogoutUseCase> {
    private final CylaNixModule module;
    private Binding<EventBus> eventBus;
    private Binding<LogoutGateway> logoutGateway;
    private Binding<SessionRepository> sessionRepository;

    public CylaNixModule$$ModuleAdapter$ProvideLogoutUseCaseProvidesAdapter(CylaNixModule module) {
        // NOT_SINGLETON: every get gives a new use case. Since LogoutGateway is unscoped too, each
        // one also gets a new RestLogoutGateway, which still wraps the singleton HttpProvider.
        super("com.cylanix.android.core.logout.LogoutUseCase", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideLogoutUseCase");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", CylaNixModule.class, getClass().getClassLoader());
        // The LogoutGateway key is served by the adapter for provideRestLogoutGateway, so here the
        // key and the method name differ.
        logoutGateway = (Binding<LogoutGateway>) linker.requestBinding("com.cylanix.android.core.logout.LogoutGateway", CylaNixModule.class, getClass().getClassLoader());
        sessionRepository = (Binding<SessionRepository>) linker.requestBinding("com.cylanix.android.core.login.SessionRepository", CylaNixModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(eventBus);
        getBindings.add(logoutGateway);
        getBindings.add(sessionRepository);
    }

    @Override public LogoutUseCase get() {
        // Arguments follow the module method's parameter order: bus, gateway, repository.
        return module.provideLogoutUseCase(eventBus.get(), logoutGateway.get(), sessionRepository.get());
    }
}
