/*
 * Supplies the ContestEntriesPresenter qualified as "all entries" by forwarding to
 * PresenterModule.provideAllEntriesContestEntriesPresenter. The linker calls attach first, which
 * looks up the EventBus, ContestEntryCellDataFactory and DebugProvider bindings. get() may run
 * only after that: it reads each binding and passes the three values to the module method.
 * getDependencies reports the same three bindings for graph analysis.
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
    ContestEntriesPresenter provideAllEntriesContestEntriesPresenter(EventBus eventBus, ContestEntryCellDataFactory entryCellDataFactory, DebugProvider debugProvider)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideAllEntriesContestEntriesPresenterProvidesAdapter extends ProvidesBinding<ContestEntriesPresenter>
    implements Provider<ContestEntriesPresenter> {
  /**
   * The module instance shared by every adapter that PresenterModule$$ModuleAdapter.getBindings
   * creates; get() invokes the provider method on it.
   */
  private final PresenterModule module;
  /**
   * Null until attach runs, so a get() before linking ends in a NullPointerException.
   */
  private Binding<EventBus> eventBus;
  private Binding<ContestEntryCellDataFactory> entryCellDataFactory;
  private Binding<DebugProvider> debugProvider;

  @Override
  public final ContestEntriesPresenter get() {
    return module.provideAllEntriesContestEntriesPresenter(eventBus.get(), entryCellDataFactory.get(), debugProvider.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideAllEntriesContestEntriesPresenterProvidesAdapter(PresenterModule module) {
    // The Named prefix is part of the key and must match, character for character, what the
    // presenter-factory adapter requests for its first parameter. The false flag leaves the
    // binding unscoped, so every get() builds a new presenter.
    super("@javax.inject.Named(value=all entries)/com.cylanix.android.contest.ContestEntriesPresenter", false, "com.cylanix.android.PresenterModule", "provideAllEntriesContestEntriesPresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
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
