/*
 * Binds AuthenticationGateway to CylaNixModule.provideAuthenticationGateway, which wraps the
 * singleton HttpProvider. attach resolves that one binding, getDependencies reports it, and get
 * hands its value to the module.
 */
package com.cylanix.android;

import com.cylanix.android.api.HttpProvider;
import com.cylanix.android.core.login.AuthenticationGateway;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideAuthenticationGatewayProvidesAdapter extends ProvidesBinding<AuthenticationGateway> implements Provider<AuthenticationGateway> {
    private final CylaNixModule module;
    private Binding<HttpProvider> httpProvider;

    public CylaNixModule$$ModuleAdapter$ProvideAuthenticationGatewayProvidesAdapter(CylaNixModule module) {
        // NOT_SINGLETON: LoginUseCase and ForgottenPasswordUseCase each receive their own gateway
        // instance, though every gateway wraps the same HttpProvider.
        super("com.cylanix.android.core.login.AuthenticationGateway", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideAuthenticationGateway");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        httpProvider = (Binding<HttpProvider>) linker.requestBinding("com.cylanix.android.api.HttpProvider", CylaNixModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(httpProvider);
    }

    @Override public AuthenticationGateway get() {
        // This relies on attach having set httpProvider; called earlier, it throws
        // NullPointerException.
        return module.provideAuthenticationGateway(httpProvider.get());
    }
}
