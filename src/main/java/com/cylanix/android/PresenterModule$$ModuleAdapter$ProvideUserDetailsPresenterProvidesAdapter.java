/*
 * Supplies UserDetailsPresenter through PresenterModule.provideUserDetailsPresenter, using only
 * the EventBus. attach resolves that binding from the linker, get() unwraps it and calls the
 * module method, and getDependencies reports it.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.login.UserDetailsPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    UserDetailsPresenter provideUserDetailsPresenter(EventBus eventBus)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideUserDetailsPresenterProvidesAdapter extends ProvidesBinding<UserDetailsPresenter>
    implements Provider<UserDetailsPresenter> {
  private final PresenterModule module;
  /**
   * Null until the linker calls attach.
   */
  private Binding<EventBus> eventBus;

  @Override
  public final UserDetailsPresenter get() {
    return module.provideUserDetailsPresenter(eventBus.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideUserDetailsPresenterProvidesAdapter(PresenterModule module) {
    // Keyed by the plain type name, matching the contribution in
    // PresenterModule$$ModuleAdapter.getBindings. The false flag gives a new presenter per
    // request.
    super("com.cylanix.android.core.login.UserDetailsPresenter", false, "com.cylanix.android.PresenterModule", "provideUserDetailsPresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    // Requested on behalf of PresenterModule, with this adapter's class loader.
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
  }
}
