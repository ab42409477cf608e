/*
 * Supplies the ContestEntriesPresenter qualified as "upcoming entries" by forwarding to
 * PresenterModule.provideUpcomingEntriesContestEntriesPresneter. attach resolves the EventBus and
 * ContestEntryCellDataFactory bindings, get() reads them and calls the module method, and
 * getDependencies reports both. Unlike the "all entries" and "user entries" bindings, it takes no
 * DebugProvider.
 */
package com.cylanix.android;

import com.cylanix.android.contest.ContestEntriesPresenter;
import com.cylanix.android.contest.ContestEntryCellDataFactory;
import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    ContestEntriesPresenter provideUpcomingEntriesContestEntriesPresneter(EventBus eventBus, ContestEntryCellDataFactory entryCellDataFactory)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideUpcomingEntriesContestEntriesPresneterProvidesAdapter extends ProvidesBinding<ContestEntriesPresenter>
    implements Provider<ContestEntriesPresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;
  private Binding<ContestEntryCellDataFactory> entryCellDataFactory;

  @Override
  public final ContestEntriesPresenter get() {
    // Each call also triggers provideContestCellDataFactory through the unscoped factory binding,
    // so every presenter made here holds its own factory.
    return module.provideUpcomingEntriesContestEntriesPresneter(eventBus.get(), entryCellDataFactory.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideUpcomingEntriesContestEntriesPresneterProvidesAdapter(PresenterModule module) {
    // The qualified key must match the third key requested by the presenter-factory adapter. The
    // method name in the last argument is spelled exactly as the module declares it.
    super("@javax.inject.Named(value=upcoming entries)/com.cylanix.android.contest.ContestEntriesPresenter", false, "com.cylanix.android.PresenterModule", "provideUpcomingEntriesContestEntriesPresneter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
    entryCellDataFactory = (Binding<ContestEntryCellDataFactory>) linker.requestBinding("com.cylanix.android.contest.ContestEntryCellDataFactory", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
    getBindings.add(entryCellDataFactory);
  }
}
