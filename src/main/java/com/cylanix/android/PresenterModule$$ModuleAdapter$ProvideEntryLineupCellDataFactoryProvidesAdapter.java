/*
 * Produces EntryLineupCellDataFactory by calling PresenterModule.provideEntryLineupCellDataFactory
 * with a date formatter, a String-keyed map of PlayStatePresenter and a number formatter. attach
 * looks up these three bindings, get() reads them in parameter order, and getDependencies reports
 * them. The EntryLineupPresenter adapter depends on this binding, and because it is unscoped each
 * such presenter gets a separate factory.
 */
package com.cylanix.android;

import com.cylanix.android.core.CylaNixDateFormatter;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.fixtures.PlayStatePresenter;
import com.cylanix.android.core.lineup.EntryLineupCellDataFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    EntryLineupCellDataFactory provideEntryLineupCellDataFactory(CylaNixDateFormatter dateFormatter, Map&lt;String, PlayStatePresenter&gt; playStatePresenters, CylaNixNumberFormatter numberFormatter)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideEntryLineupCellDataFactoryProvidesAdapter extends ProvidesBinding<EntryLineupCellDataFactory>
    implements Provider<EntryLineupCellDataFactory> {
  private final PresenterModule module;
  /**
   * Like the map and the number formatter, this type is not provided by PresenterModule.
   */
  private Binding<CylaNixDateFormatter> dateFormatter;
  /**
   * The full generic type, not just Map, is part of this dependency's key.
   */
  private Binding<Map<String, PlayStatePresenter>> playStatePresenters;
  private Binding<CylaNixNumberFormatter> numberFormatter;

  @Override
  public final EntryLineupCellDataFactory get() {
    return module.provideEntryLineupCellDataFactory(dateFormatter.get(), playStatePresenters.get(), numberFormatter.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideEntryLineupCellDataFactoryProvidesAdapter(PresenterModule module) {
    super("com.cylanix.android.core.lineup.EntryLineupCellDataFactory", false, "com.cylanix.android.PresenterModule", "provideEntryLineupCellDataFactory");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    dateFormatter = (Binding<CylaNixDateFormatter>) linker.requestBinding("com.cylanix.android.core.CylaNixDateFormatter", PresenterModule.class, getClass().getClassLoader());
    // The key spells out the type arguments, so only a binding registered under exactly
    // Map<String, PlayStatePresenter> satisfies it. PresenterModule itself contributes no binding
    // under this key.
    playStatePresenters = (Binding<Map<String, PlayStatePresenter>>) linker.requestBinding("java.util.Map<java.lang.String, com.cylanix.android.core.fixtures.PlayStatePresenter>", PresenterModule.class, getClass().getClassLoader());
    numberFormatter = (Binding<CylaNixNumberFormatter>) linker.requestBinding("com.cylanix.android.core.CylaNixNumberFormatter", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The same three bindings that attach requested, in the same order.
    getBindings.add(dateFormatter);
    getBindings.add(playStatePresenters);
    getBindings.add(numberFormatter);
  }
}
