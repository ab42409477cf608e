/*
 * Supplies RosterEntriesListPresenter via PresenterModule.provideUpcomingContestsListPresenter
 * from the EventBus and a SportProvider. attach resolves both, get() reads them and calls the
 * module method, and getDependencies reports them.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.sport.SportProvider;
import com.cylanix.android.core.upcomingContests.RosterEntriesListPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    RosterEntriesListPresenter provideUpcomingContestsListPresenter(EventBus eventBus, SportProvider sportProvider)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideUpcomingContestsListPresenterProvidesAdapter extends ProvidesBinding<RosterEntriesListPresenter>
    implements Provider<RosterEntriesListPresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;
  private Binding<SportProvider> sportProvider;

  @Override
  public final RosterEntriesListPresenter get() {
    // The module method also creates a ConfigurableDotFormatter on every call, so that formatter
    // never passes through the graph and needs no binding.
    return module.provideUpcomingContestsListPresenter(eventBus.get(), sportProvider.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideUpcomingContestsListPresenterProvidesAdapter(PresenterModule module) {
    // The key comes from the return type, RosterEntriesListPresenter, not from the method name, so
    // injecting RosterEntriesListPresenter reaches this adapter.
    super("com.cylanix.android.core.upcomingContests.RosterEntriesListPresenter", false, "com.cylanix.android.PresenterModule", "provideUpcomingContestsListPresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
    // SportProvider is shared with the contest cell data factory binding; PresenterModule provides
    // neither it nor EventBus.
    sportProvider = (Binding<SportProvider>) linker.requestBinding("com.cylanix.android.core.sport.SportProvider", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
    getBindings.add(sportProvider);
  }
}
