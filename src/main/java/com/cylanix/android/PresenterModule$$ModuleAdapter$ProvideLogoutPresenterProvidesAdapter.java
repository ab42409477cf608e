/*
 * Supplies LogoutPresenter through PresenterModule.provideLogoutPresenter, with the EventBus as
 * its sole input. attach resolves that binding, get() unwraps it and calls the module, and
 * getDependencies reports it.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.logout.LogoutPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    LogoutPresenter provideLogoutPresenter(EventBus eventBus)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideLogoutPresenterProvidesAdapter extends ProvidesBinding<LogoutPresenter>
    implements Provider<LogoutPresenter> {
  private final PresenterModule module;
  /**
   * Null before attach; get() dereferences it unchecked.
   */
  private Binding<EventBus> eventBus;

  @Override
  public final LogoutPresenter get() {
    return module.provideLogoutPresenter(eventBus.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideLogoutPresenterProvidesAdapter(PresenterModule module) {
    // Unscoped binding under the type name; every request creates a new LogoutPresenter.
    super("com.cylanix.android.core.logout.LogoutPresenter", false, "com.cylanix.android.PresenterModule", "provideLogoutPresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    // PresenterModule.class marks the requester, and the adapter's class loader is passed for the
    // key's type.
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
  }
}
