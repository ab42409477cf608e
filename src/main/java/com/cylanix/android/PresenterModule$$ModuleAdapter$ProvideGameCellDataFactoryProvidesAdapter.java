/*
 * Produces GameCellDataFactory via PresenterModule.provideGameCellDataFactory from a date
 * formatter and a String-keyed map of PlayStatePresenter. attach looks up both bindings, get()
 * unwraps them and calls the module method, and getDependencies reports them. Within this module,
 * the GamesPresenter adapter is its consumer.
 */
package com.cylanix.android;

import com.cylanix.android.core.CylaNixDateFormatter;
import com.cylanix.android.core.fixtures.PlayStatePresenter;
import com.cylanix.android.core.games.GameCellDataFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    GameCellDataFactory provideGameCellDataFactory(CylaNixDateFormatter dateFormatter, Map&lt;String, PlayStatePresenter&gt; playStatePresenters)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideGameCellDataFactoryProvidesAdapter extends ProvidesBinding<GameCellDataFactory>
    implements Provider<GameCellDataFactory> {
  private final PresenterModule module;
  private Binding<CylaNixDateFormatter> dateFormatter;
  /**
   * This is the same key the entry lineup cell factory requests, so both factories draw their
   * PlayStatePresenter map from one binding.
   */
  private Binding<Map<String, PlayStatePresenter>> playStatePresenters;

  @Override
  public final GameCellDataFactory get() {
    return module.provideGameCellDataFactory(dateFormatter.get(), playStatePresenters.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideGameCellDataFactoryProvidesAdapter(PresenterModule module) {
    // The key is the return type's name. The false flag leaves it unscoped, so each GamesPresenter
    // built gets its own factory instance.
    super("com.cylanix.android.core.games.GameCellDataFactory", false, "com.cylanix.android.PresenterModule", "provideGameCellDataFactory");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    dateFormatter = (Binding<CylaNixDateFormatter>) linker.requestBinding("com.cylanix.android.core.CylaNixDateFormatter", PresenterModule.class, getClass().getClassLoader());
    // Generic key with explicit type arguments; a map bound under other type arguments would not
    // match.
    playStatePresenters = (Binding<Map<String, PlayStatePresenter>>) linker.requestBinding("java.util.Map<java.lang.String, com.cylanix.android.core.fixtures.PlayStatePresenter>", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(dateFormatter);
    getBindings.add(playStatePresenters);
  }
}
