/*
 * Builds EntryLineupPresenter through PresenterModule.provideEntryLineupPresenter from the
 * EventBus and two cell data factories. attach resolves all three bindings, get() reads them and
 * forwards them in parameter order, and getDependencies reports them. Both factory bindings are
 * unscoped and come from the same module. As a result, one get() here runs
 * provideContestCellDataFactory once and provideEntryLineupCellDataFactory once, then runs
 * provideEntryLineupPresenter.
 */
package com.cylanix.android;

import com.cylanix.android.contest.ContestEntryCellDataFactory;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.lineup.EntryLineupCellDataFactory;
import com.cylanix.android.core.lineup.EntryLineupPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    EntryLineupPresenter provideEntryLineupPresenter(EventBus eventBus, ContestEntryCellDataFactory entryCellDataFactory, EntryLineupCellDataFactory lineupCellDataFactory)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideEntryLineupPresenterProvidesAdapter extends ProvidesBinding<EntryLineupPresenter>
    implements Provider<EntryLineupPresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;
  private Binding<ContestEntryCellDataFactory> entryCellDataFactory;
  /**
   * Backed by provideEntryLineupCellDataFactory, which itself needs a date formatter, a
   * PlayStatePresenter map and a number formatter, so linking this presenter pulls in those
   * bindings too.
   */
  private Binding<EntryLineupCellDataFactory> lineupCellDataFactory;

  @Override
  public final EntryLineupPresenter get() {
    return module.provideEntryLineupPresenter(eventBus.get(), entryCellDataFactory.get(), lineupCellDataFactory.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideEntryLineupPresenterProvidesAdapter(PresenterModule module) {
    // Unscoped and keyed by type name; each request produces a new presenter together with new
    // factories.
    super("com.cylanix.android.core.lineup.EntryLineupPresenter", false, "com.cylanix.android.PresenterModule", "provideEntryLineupPresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
    entryCellDataFactory = (Binding<ContestEntryCellDataFactory>) linker.requestBinding("com.cylanix.android.contest.ContestEntryCellDataFactory", PresenterModule.class, getClass().getClassLoader());
    lineupCellDataFactory = (Binding<EntryLineupCellDataFactory>) linker.requestBinding("com.cylanix.android.core.lineup.EntryLineupCellDataFactory", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
    getBindings.add(entryCellDataFactory);
    // Mirrors the requests in attach one for one.
    getBindings.add(lineupCellDataFactory);
  }
}
