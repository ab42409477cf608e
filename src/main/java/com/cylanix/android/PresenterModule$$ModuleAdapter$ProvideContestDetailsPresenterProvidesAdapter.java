/*
 * Supplies ContestDetailsPresenter from PresenterModule.provideContestDetailsPresenter, which
 * needs only the EventBus. attach fills the eventBus binding, get() unwraps it for the module
 * call, and getDependencies reports that single edge.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.contestDetails.ContestDetailsPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    ContestDetailsPresenter provideContestDetailsPresenter(EventBus eventBus)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideContestDetailsPresenterProvidesAdapter extends ProvidesBinding<ContestDetailsPresenter>
    implements Provider<ContestDetailsPresenter> {
  private final PresenterModule module;
  /**
   * Assigned in attach; get() dereferences it without a check, so linking must come first.
   */
  private Binding<EventBus> eventBus;

  @Override
  public final ContestDetailsPresenter get() {
    return module.provideContestDetailsPresenter(eventBus.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideContestDetailsPresenterProvidesAdapter(PresenterModule module) {
    // Unscoped because of the false flag: each request runs the provider method and yields a
    // separate presenter.
    super("com.cylanix.android.core.contestDetails.ContestDetailsPresenter", false, "com.cylanix.android.PresenterModule", "provideContestDetailsPresenter");
    this.module = module;
    // Library flag, matching the module annotation, so this binding is not reported as unused when
    // nothing consumes it.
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
