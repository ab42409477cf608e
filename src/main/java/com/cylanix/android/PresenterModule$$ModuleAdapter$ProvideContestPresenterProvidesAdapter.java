/*
 * Supplies ContestPresenter through PresenterModule.provideContestPresenter, which takes only the
 * EventBus. attach resolves that binding from the linker, get() reads it and forwards it, and
 * getDependencies reports it.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.contest.ContestPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    ContestPresenter provideContestPresenter(EventBus eventBus)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideContestPresenterProvidesAdapter extends ProvidesBinding<ContestPresenter>
    implements Provider<ContestPresenter> {
  private final PresenterModule module;
  /**
   * Null until attach, so get() depends on linking having run.
   */
  private Binding<EventBus> eventBus;

  @Override
  public final ContestPresenter get() {
    return module.provideContestPresenter(eventBus.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideContestPresenterProvidesAdapter(PresenterModule module) {
    // The key equals the plain type name contributed for this adapter in
    // PresenterModule$$ModuleAdapter.getBindings. The false flag leaves it unscoped, so each
    // injection gets a new ContestPresenter.
    super("com.cylanix.android.core.contest.ContestPresenter", false, "com.cylanix.android.PresenterModule", "provideContestPresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reports the one binding that attach requested.
    getBindings.add(eventBus);
  }
}
