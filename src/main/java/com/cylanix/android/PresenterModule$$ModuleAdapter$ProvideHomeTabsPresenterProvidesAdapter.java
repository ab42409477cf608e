/*
 * Supplies HomeTabsPresenter via PresenterModule.provideHomeTabsPresenter, passing the EventBus
 * and SessionRepository. attach resolves both from the linker, get() unwraps them in parameter
 * order and calls the module method, and getDependencies reports the two edges.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.home.HomeTabsPresenter;
import com.cylanix.android.core.login.SessionRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    HomeTabsPresenter provideHomeTabsPresenter(EventBus eventBus, SessionRepository sessionRepository)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideHomeTabsPresenterProvidesAdapter extends ProvidesBinding<HomeTabsPresenter>
    implements Provider<HomeTabsPresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;
  /**
   * SessionRepository is not provided by PresenterModule, so a binding for it has to be available
   * elsewhere in the graph for this dependency to resolve.
   */
  private Binding<SessionRepository> sessionRepository;

  @Override
  public final HomeTabsPresenter get() {
    return module.provideHomeTabsPresenter(eventBus.get(), sessionRepository.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideHomeTabsPresenterProvidesAdapter(PresenterModule module) {
    // Unscoped: each injection point gets its own HomeTabsPresenter, while the EventBus and
    // SessionRepository it receives are whatever those bindings return.
    super("com.cylanix.android.core.home.HomeTabsPresenter", false, "com.cylanix.android.PresenterModule", "provideHomeTabsPresenter");
    this.module = module;
    // Like every adapter from this module, marked as library so it is not reported when unused.
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
    sessionRepository = (Binding<SessionRepository>) linker.requestBinding("com.cylanix.android.core.login.SessionRepository", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
    getBindings.add(sessionRepository);
  }
}
