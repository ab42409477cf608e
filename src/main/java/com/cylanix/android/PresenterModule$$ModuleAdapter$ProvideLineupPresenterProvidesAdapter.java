package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.upcomingEntry.UpcomingLineupPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    UpcomingLineupPresenter provideLineupPresenter(EventBus eventBus, CylaNixNumberFormatter numberFormatter)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideLineupPresenterProvidesAdapter extends ProvidesBinding<UpcomingLineupPresenter>
    implements Provider<UpcomingLineupPresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;
  private Binding<CylaNixNumberFormatter> numberFormatter;

  @Override
  public final UpcomingLineupPresenter get() {
    // The numberFormatter binding is resolved and fetched here, so a CylaNixNumberFormatter
    // binding must exist even though the presenter is built from eventBus alone.
    return module.provideLineupPresenter(eventBus.get(), numberFormatter.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideLineupPresenterProvidesAdapter(PresenterModule module) {
    // The key is UpcomingLineupPresenter even though the method is named provideLineupPresenter;
    // consumers inject by type, not by method name.
    super("com.cylanix.android.core.upcomingEntry.UpcomingLineupPresenter", false, "com.cylanix.android.PresenterModule", "provideLineupPresenter");
    this.module = module;
    // Library flag: an unused binding is not an error.
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
    // Without a CylaNixNumberFormatter binding elsewhere, linking fails.
    numberFormatter = (Binding<CylaNixNumberFormatter>) linker.requestBinding("com.cylanix.android.core.CylaNixNumberFormatter", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are reported, matching the two fetched in get().
    getBindings.add(eventBus);
    getBindings.add(numberFormatter);
  }
}
