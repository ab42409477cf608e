/*
 * Supplies UpcomingEntryPresenter through PresenterModule.provideUpcomingEntryPresenter, handing
 * it the EventBus and a CylaNixNumberFormatter. attach resolves both bindings, get() reads them in
 * parameter order and calls the module method. getDependencies reports both, so graph validation
 * also accounts for the formatter dependency.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.upcomingEntry.UpcomingEntryPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    UpcomingEntryPresenter provideUpcomingEntryPresenter(EventBus eventBus, CylaNixNumberFormatter numberFormatter)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideUpcomingEntryPresenterProvidesAdapter extends ProvidesBinding<UpcomingEntryPresenter>
    implements Provider<UpcomingEntryPresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;
  /**
   * Set by attach, like eventBus; a null here means get() was called before linking.
   */
  private Binding<CylaNixNumberFormatter> numberFormatter;

  @Override
  public final UpcomingEntryPresenter get() {
    return module.provideUpcomingEntryPresenter(eventBus.get(), numberFormatter.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideUpcomingEntryPresenterProvidesAdapter(PresenterModule module) {
    // Keyed by the type name and unscoped, so each injection builds a new presenter.
    // UpcomingEntryPresenter is also listed in the module's injects, which gives it a
    // members-injection entry point as well.
    super("com.cylanix.android.core.upcomingEntry.UpcomingEntryPresenter", false, "com.cylanix.android.PresenterModule", "provideUpcomingEntryPresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
    // Linking fails if CylaNixNumberFormatter is not bound elsewhere.
    numberFormatter = (Binding<CylaNixNumberFormatter>) linker.requestBinding("com.cylanix.android.core.CylaNixNumberFormatter", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
    // Kept in step with the second requestBinding in attach.
    getBindings.add(numberFormatter);
  }
}
