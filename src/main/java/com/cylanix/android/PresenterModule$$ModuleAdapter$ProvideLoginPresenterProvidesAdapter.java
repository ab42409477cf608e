/*
 * Supplies LoginPresenter via PresenterModule.provideLoginPresenter from the EventBus, a
 * ConnectivityProvider and the SessionRepository. attach resolves the three bindings, get() reads
 * them and calls the module method, and getDependencies reports them. It is the only adapter in
 * this module created with the singleton flag set.
 */
package com.cylanix.android;

import com.cylanix.android.core.ConnectivityProvider;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.login.LoginPresenter;
import com.cylanix.android.core.login.SessionRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    LoginPresenter provideLoginPresenter(EventBus eventBus, ConnectivityProvider connectivityProvider, SessionRepository sessionRepository)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideLoginPresenterProvidesAdapter extends ProvidesBinding<LoginPresenter>
    implements Provider<LoginPresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;
  private Binding<ConnectivityProvider> connectivityProvider;
  private Binding<SessionRepository> sessionRepository;

  @Override
  public final LoginPresenter get() {
    // No caching happens here, so each direct call reaches the module method. Single-instance
    // behaviour comes from the linker honouring the singleton flag.
    return module.provideLoginPresenter(eventBus.get(), connectivityProvider.get(), sessionRepository.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideLoginPresenterProvidesAdapter(PresenterModule module) {
    // The true flag matches @Singleton on provideLoginPresenter, so the graph holds one
    // LoginPresenter and every class that injects it shares that instance and its state.
    super("com.cylanix.android.core.login.LoginPresenter", true, "com.cylanix.android.PresenterModule", "provideLoginPresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
    // Within PresenterModule, ConnectivityProvider is requested only by this adapter.
    connectivityProvider = (Binding<ConnectivityProvider>) linker.requestBinding("com.cylanix.android.core.ConnectivityProvider", PresenterModule.class, getClass().getClassLoader());
    sessionRepository = (Binding<SessionRepository>) linker.requestBinding("com.cylanix.android.core.login.SessionRepository", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
    getBindings.add(connectivityProvider);
    getBindings.add(sessionRepository);
  }
}
