/*
 * Binds AppLaunchUseCase to CylaNixModule.provideAppLaunchUseCase, which builds it from the event
 * bus and the session repository. attach looks up both keys and getDependencies reports them for
 * graph validation. get then resolves each one and passes them to the module method in parameter
 * order.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.login.AppLaunchUseCase;
import com.cylanix.android.core.login.SessionRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideAppLaunchUseCaseProvidesAdapter extends ProvidesBinding<AppLaunchUseCase> implements Provider<AppLaunchUseCase> {
    private final CylaNixModule module;
    private Binding<EventBus> eventBus;
    private Binding<SessionRepository> sessionRepository;

    public CylaNixModule$$ModuleAdapter$ProvideAppLaunchUseCaseProvidesAdapter(CylaNixModule module) {
        // NOT_SINGLETON, so every get builds a fresh use case, while the EventBus and
        // SessionRepository it receives are singletons shared across the graph.
        super("com.cylanix.android.core.login.AppLaunchUseCase", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideAppLaunchUseCase");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", CylaNixModule.class, getClass().getClassLoader());
        sessionRepository = (Binding<SessionRepository>) linker.requestBinding("com.cylanix.android.core.login.SessionRepository", CylaNixModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(eventBus);
        getBindings.add(sessionRepository);
    }

    /**
     * Precondition: attach must already have run, otherwise both binding fields are still null and
     * get throws NullPointerException.
     */
    @Override public AppLaunchUseCase get() {
        return module.provideAppLaunchUseCase(eventBus.get(), sessionRepository.get());
    }
}
