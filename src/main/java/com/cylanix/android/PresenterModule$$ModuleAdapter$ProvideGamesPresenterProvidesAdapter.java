/*
 * Builds GamesPresenter through PresenterModule.provideGamesPresenter from the EventBus and a
 * GameCellDataFactory. attach resolves both bindings, get() reads them and calls the module
 * method, and getDependencies reports them. The factory binding is also provided by this module
 * and is unscoped, so each get() here also runs provideGameCellDataFactory once.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.games.GameCellDataFactory;
import com.cylanix.android.core.games.GamesPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    GamesPresenter provideGamesPresenter(EventBus eventBus, GameCellDataFactory gameCellDataFactory)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideGamesPresenterProvidesAdapter extends ProvidesBinding<GamesPresenter>
    implements Provider<GamesPresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;
  /**
   * Backed by the GameCellDataFactory adapter, so linking this binding also requires the date
   * formatter and PlayStatePresenter map that factory depends on.
   */
  private Binding<GameCellDataFactory> gameCellDataFactory;

  @Override
  public final GamesPresenter get() {
    return module.provideGamesPresenter(eventBus.get(), gameCellDataFactory.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideGamesPresenterProvidesAdapter(PresenterModule module) {
    // A new presenter is built per request, because the false flag turns off caching.
    super("com.cylanix.android.core.games.GamesPresenter", false, "com.cylanix.android.PresenterModule", "provideGamesPresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
    gameCellDataFactory = (Binding<GameCellDataFactory>) linker.requestBinding("com.cylanix.android.core.games.GameCellDataFactory", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
    getBindings.add(gameCellDataFactory);
  }
}
