/*
 * Supplies the ContestEntriesPresenter qualified as "user entries" through
 * PresenterModule.provideUserEntriesContestEntriesPresenter. attach resolves EventBus,
 * ContestEntryCellDataFactory and DebugProvider, get() reads them and calls the module method in
 * parameter order, and getDependencies reports all three. Its inputs match those of the "all
 * entries" binding; the two differ only in key and in the presenter class the module builds.
 */
package com.cylanix.android;

import com.cylanix.android.contest.ContestEntriesPresenter;
import com.cylanix.android.contest.ContestEntryCellDataFactory;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    ContestEntriesPresenter provideUserEntriesContestEntriesPresenter(EventBus eventBus, ContestEntryCellDataFactory entryCellDataFactory, DebugProvider debugProvider)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideUserEntriesContestEntriesPresenterProvidesAdapter extends ProvidesBinding<ContestEntriesPresenter>
    implements Provider<ContestEntriesPresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;
  private Binding<ContestEntryCellDataFactory> entryCellDataFactory;
  /**
   * Within PresenterModule, DebugProvider is needed only by this binding and the "all entries"
   * binding, and the module does not provide it.
   */
  private Binding<DebugProvider> debugProvider;

  @Override
  public final ContestEntriesPresenter get() {
    return module.provideUserEntriesContestEntriesPresenter(eventBus.get(), entryCellDataFactory.get(), debugProvider.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideUserEntriesContestEntriesPresenterProvidesAdapter(PresenterModule module) {
    // The key must match the second qualified key the presenter-factory adapter requests. The
    // false flag leaves it unscoped, so each factory build gets a new user-entries presenter.
    super("@javax.inject.Named(value=user entries)/com.cylanix.android.contest.ContestEntriesPresenter", false, "com.cylanix.android.PresenterModule", "provideUserEntriesContestEntriesPresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
    // Because the factory binding is unscoped, each get() here also builds a new
    // ContestEntryCellDataFactory.
    entryCellDataFactory = (Binding<ContestEntryCellDataFactory>) linker.requestBinding("com.cylanix.android.contest.ContestEntryCellDataFactory", PresenterModule.class, getClass().getClassLoader());
    debugProvider = (Binding<DebugProvider>) linker.requestBinding("com.cylanix.android.core.DebugProvider", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
    getBindings.add(entryCellDataFactory);
    getBindings.add(debugProvider);
  }
}
