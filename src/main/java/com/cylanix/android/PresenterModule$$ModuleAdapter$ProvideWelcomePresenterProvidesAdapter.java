/*
 * Supplies WelcomePresenter via PresenterModule.provideWelcomePresenter from the EventBus alone.
 * The linker calls attach to resolve that binding, get() then reads it for the module call, and
 * getDependencies reports it.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.login.WelcomePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    WelcomePresenter provideWelcomePresenter(EventBus eventBus)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideWelcomePresenterProvidesAdapter extends ProvidesBinding<WelcomePresenter>
    implements Provider<WelcomePresenter> {
  private final PresenterModule module;
  /**
   * Filled by attach; get() must not run before it.
   */
  private Binding<EventBus> eventBus;

  @Override
  public final WelcomePresenter get() {
    return module.provideWelcomePresenter(eventBus.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideWelcomePresenterProvidesAdapter(PresenterModule module) {
    // Unscoped binding under the type's name, so each injection creates a new WelcomePresenter.
    super("com.cylanix.android.core.login.WelcomePresenter", false, "com.cylanix.android.PresenterModule", "provideWelcomePresenter");
    this.module = module;
    // Library binding: not reported if nothing in the graph consumes it.
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
  }
}
