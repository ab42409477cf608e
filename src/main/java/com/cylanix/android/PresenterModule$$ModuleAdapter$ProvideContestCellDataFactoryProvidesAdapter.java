/*
 * Builds the ContestEntryCellDataFactory that the three named ContestEntriesPresenter bindings and
 * EntryLineupPresenter depend on, by calling PresenterModule.provideContestCellDataFactory. attach
 * resolves EventBus, SportProvider and SessionRepository, and get() reads them and forwards them
 * in the module method's parameter order. The binding is unscoped, so each dependent presenter the
 * graph builds gets its own factory.
 */
package com.cylanix.android;

import com.cylanix.android.contest.ContestEntryCellDataFactory;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.sport.SportProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    ContestEntryCellDataFactory provideContestCellDataFactory(EventBus eventBus, SportProvider sportProvider, SessionRepository sessionRepository)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideContestCellDataFactoryProvidesAdapter extends ProvidesBinding<ContestEntryCellDataFactory>
    implements Provider<ContestEntryCellDataFactory> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;
  private Binding<SportProvider> sportProvider;
  private Binding<SessionRepository> sessionRepository;

  @Override
  public final ContestEntryCellDataFactory get() {
    // The three argument types differ, so reordering them here would fail to compile instead of
    // silently passing the wrong object.
    return module.provideContestCellDataFactory(eventBus.get(), sportProvider.get(), sessionRepository.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideContestCellDataFactoryProvidesAdapter(PresenterModule module) {
    // Plain type name with no qualifier, matching the key that the four dependent adapters
    // request.
    super("com.cylanix.android.contest.ContestEntryCellDataFactory", false, "com.cylanix.android.PresenterModule", "provideContestCellDataFactory");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
    sportProvider = (Binding<SportProvider>) linker.requestBinding("com.cylanix.android.core.sport.SportProvider", PresenterModule.class, getClass().getClassLoader());
    sessionRepository = (Binding<SessionRepository>) linker.requestBinding("com.cylanix.android.core.login.SessionRepository", PresenterModule.class, getClass().getClassLoader());
  }

  /**
   * Must list exactly the bindings attach requested; any binding left out here drops out of the
   * dependency set that graph analysis walks.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
    getBindings.add(sportProvider);
    getBindings.add(sessionRepository);
  }
}
