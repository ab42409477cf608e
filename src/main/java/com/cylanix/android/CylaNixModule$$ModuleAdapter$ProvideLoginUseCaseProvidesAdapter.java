/*
 * Binds LoginUseCase to CylaNixModule.provideLoginUseCase, which builds it from the event bus, an
 * authentication gateway and the session repository. The linker first calls attach to look up the
 * three keys, then getDependencies to validate them, then get. get resolves each one and calls the
 * module in parameter order.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.login.AuthenticationGateway;
import com.cylanix.android.core.login.LoginUseCase;
import com.cylanix.android.core.login.SessionRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideLoginUseCaseProvidesAdapter extends ProvidesBinding<LoginUseCase> implements Provider<LoginUseCase> {
    private final CylaNixModule module;
    private Binding<EventBus> eventBus;
    private Binding<AuthenticationGateway> authenticationGateway;
    private Binding<SessionRepository> sessionRepository;

    public CylaNixModule$$ModuleAdapter$ProvideLoginUseCaseProvidesAdapter(CylaNixModule module) {
        // NOT_SINGLETON: each get creates a new use case with a new gateway, while the event bus
        // and the session repository are shared singletons.
        super("com.cylanix.android.core.login.LoginUseCase", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideLoginUseCase");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", CylaNixModule.class, getClass().getClassLoader());
        authenticationGateway = (Binding<AuthenticationGateway>) linker.requestBinding("com.cylanix.android.core.login.AuthenticationGateway", CylaNixModule.class, getClass().getClassLoader());
        // SessionRepository is a singleton, so this use case and the authenticating HTTP layer
        // receive one repository instance.
        sessionRepository = (Binding<SessionRepository>) linker.requestBinding("com.cylanix.android.core.login.SessionRepository", CylaNixModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(eventBus);
        getBindings.add(authenticationGateway);
        getBindings.add(sessionRepository);
    }

    @Override public LoginUseCase get() {
        // All three fields must have been set by attach; otherwise this dereference throws
        // NullPointerException.
        return module.provideLoginUseCase(eventBus.get(), authenticationGateway.get(), sessionRepository.get());
    }
}
