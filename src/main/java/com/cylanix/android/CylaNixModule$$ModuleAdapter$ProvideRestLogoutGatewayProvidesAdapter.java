/*
 * Binds the LogoutGateway key to CylaNixModule.provideRestLogoutGateway, which wraps the singleton
 * HttpProvider in a RestLogoutGateway. attach resolves HttpProvider, getDependencies reports it so
 * the linker can validate it, and get passes its value to the module.
 */
package com.cylanix.android;

import com.cylanix.android.api.HttpProvider;
import com.cylanix.android.core.logout.LogoutGateway;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideRestLogoutGatewayProvidesAdapter extends ProvidesBinding<LogoutGateway> implements Provider<LogoutGateway> {
    private final CylaNixModule module;
    private Binding<HttpProvider> httpProvider;

    public CylaNixModule$$ModuleAdapter$ProvideRestLogoutGatewayProvidesAdapter(CylaNixModule module) {
        // NOT_SINGLETON, so each LogoutUseCase that is built receives its own gateway.
        super("com.cylanix.android.core.logout.LogoutGateway", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideRestLogoutGateway");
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

    @Override public LogoutGateway get() {
        // This needs attach to have set httpProvider, or the dereference throws
        // NullPointerException.
        return module.provideRestLogoutGateway(httpProvider.get());
    }
}
