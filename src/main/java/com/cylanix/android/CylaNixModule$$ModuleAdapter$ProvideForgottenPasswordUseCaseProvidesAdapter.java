/*
 * Binds ForgottenPasswordUseCase to CylaNixModule.provideForgottenPasswordUseCase, which builds it
 * from the event bus and an authentication gateway. attach looks up both keys and getDependencies
 * reports them for validation. get then resolves them and calls the module.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.forgottenPassword.ForgottenPasswordUseCase;
import com.cylanix.android.core.login.AuthenticationGateway;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideForgottenPasswordUseCaseProvidesAdapter extends ProvidesBinding<ForgottenPasswordUseCase> implements Provider<ForgottenPasswordUseCase> {
    private final CylaNixModule module;
    private Binding<EventBus> eventBus;
    private Binding<AuthenticationGateway> authenticationGateway;

    public CylaNixModule$$ModuleAdapter$ProvideForgottenPasswordUseCaseProvidesAdapter(CylaNixModule module) {
        // NOT_SINGLETON: each get yields a new use case. Because AuthenticationGateway is also
        // unscoped, each one comes with a new gateway.
        super("com.cylanix.android.core.forgottenPassword.ForgottenPasswordUseCase", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideForgottenPasswordUseCase");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", CylaNixModule.class, getClass().getClassLoader());
        // This key is served by the AuthenticationGateway adapter, which depends on HttpProvider.
        // Resolving it therefore also resolves HttpProvider and that binding's four dependencies.
        authenticationGateway = (Binding<AuthenticationGateway>) linker.requestBinding("com.cylanix.android.core.login.AuthenticationGateway", CylaNixModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(eventBus);
        getBindings.add(authenticationGateway);
    }

    @Override public ForgottenPasswordUseCase get() {
        return module.provideForgottenPasswordUseCase(eventBus.get(), authenticationGateway.get());
    }
}
