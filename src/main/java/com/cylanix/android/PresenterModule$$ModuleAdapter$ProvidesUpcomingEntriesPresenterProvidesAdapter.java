/*
 * Supplies UpcomingEntriesPresenter through PresenterModule.providesUpcomingEntriesPresenter,
 * which takes only the EventBus. attach resolves that binding, get() unwraps it and calls the
 * module method, and getDependencies reports it.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.upcomingEntry.UpcomingEntriesPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    UpcomingEntriesPresenter providesUpcomingEntriesPresenter(EventBus eventBus)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvidesUpcomingEntriesPresenterProvidesAdapter extends ProvidesBinding<UpcomingEntriesPresenter>
    implements Provider<UpcomingEntriesPresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;

  @Override
  public final UpcomingEntriesPresenter get() {
    // Distinct from the "upcoming entries" qualified ContestEntriesPresenter: the two keys share
    // words but name different types.
    return module.providesUpcomingEntriesPresenter(eventBus.get());
  }

  public PresenterModule$$ModuleAdapter$ProvidesUpcomingEntriesPresenterProvidesAdapter(PresenterModule module) {
    // Unscoped and keyed by the type name, so a new presenter is built per request.
    super("com.cylanix.android.core.upcomingEntry.UpcomingEntriesPresenter", false, "com.cylanix.android.PresenterModule", "providesUpcomingEntriesPresenter");
    this.module = module;
    // Library flag, as on the module annotation.
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
  }
}
