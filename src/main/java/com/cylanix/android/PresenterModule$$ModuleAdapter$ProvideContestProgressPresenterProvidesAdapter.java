/*
 * Supplies ContestProgressPresenter via PresenterModule.provideContestProgressPresenter from the
 * EventBus alone. The linker calls attach to set the eventBus binding, and get() then unwraps it
 * for the module call. getDependencies reports that dependency for graph analysis.
 */
package com.cylanix.android;

import com.cylanix.android.contest.ContestProgressPresenter;
import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    ContestProgressPresenter provideContestProgressPresenter(EventBus eventBus)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideContestProgressPresenterProvidesAdapter extends ProvidesBinding<ContestProgressPresenter>
    implements Provider<ContestProgressPresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;

  @Override
  public final ContestProgressPresenter get() {
    return module.provideContestProgressPresenter(eventBus.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideContestProgressPresenterProvidesAdapter(PresenterModule module) {
    // Unscoped binding keyed by the type name; each request runs the module method and returns a
    // distinct presenter.
    super("com.cylanix.android.contest.ContestProgressPresenter", false, "com.cylanix.android.PresenterModule", "provideContestProgressPresenter");
    this.module = module;
    // Mirrors library = true, so an unused binding here raises no validation error.
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    // Requested on behalf of PresenterModule, using the class loader that loaded this adapter.
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
  }
}
