/*
 * Builds the ContestEntriesPresenterFactory by handing three differently qualified
 * ContestEntriesPresenter bindings to PresenterModule.provideContestEntriesPresenterFactory, which
 * wraps them in a ContestEntriesPresenterChooser. attach requests each presenter under its Named
 * key, get() fetches all three and passes them on, and getDependencies reports them. None of the
 * four bindings is scoped, so one get() here makes three new presenters, each with its own cell
 * data factory.
 */
package com.cylanix.android;

import com.cylanix.android.contest.ContestEntriesPresenter;
import com.cylanix.android.contest.ContestEntriesPresenterFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    ContestEntriesPresenterFactory provideContestEntriesPresenterFactory(ContestEntriesPresenter allEntriesPresenter, ContestEntriesPresenter userEntriesPresenter, ContestEntriesPresenter upcomingEntriesPresenter)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideContestEntriesPresenterFactoryProvidesAdapter extends ProvidesBinding<ContestEntriesPresenterFactory>
    implements Provider<ContestEntriesPresenterFactory> {
  private final PresenterModule module;
  /**
   * The three fields share one type and are told apart only by the key each is requested with in
   * attach.
   */
  private Binding<ContestEntriesPresenter> allEntriesPresenter;
  private Binding<ContestEntriesPresenter> userEntriesPresenter;
  private Binding<ContestEntriesPresenter> upcomingEntriesPresenter;

  @Override
  public final ContestEntriesPresenterFactory get() {
    // The order is all, user, upcoming, matching the module method. Because all three have the
    // same type, a swap would still compile and hand the chooser the wrong presenter.
    return module.provideContestEntriesPresenterFactory(allEntriesPresenter.get(), userEntriesPresenter.get(), upcomingEntriesPresenter.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideContestEntriesPresenterFactoryProvidesAdapter(PresenterModule module) {
    super("com.cylanix.android.contest.ContestEntriesPresenterFactory", false, "com.cylanix.android.PresenterModule", "provideContestEntriesPresenterFactory");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    // Each key must equal the one a named provider adapter registers; any change in the quoted
    // qualifier text would no longer resolve to that provider.
    allEntriesPresenter = (Binding<ContestEntriesPresenter>) linker.requestBinding("@javax.inject.Named(value=all entries)/com.cylanix.android.contest.ContestEntriesPresenter", PresenterModule.class, getClass().getClassLoader());
    userEntriesPresenter = (Binding<ContestEntriesPresenter>) linker.requestBinding("@javax.inject.Named(value=user entries)/com.cylanix.android.contest.ContestEntriesPresenter", PresenterModule.class, getClass().getClassLoader());
    upcomingEntriesPresenter = (Binding<ContestEntriesPresenter>) linker.requestBinding("@javax.inject.Named(value=upcoming entries)/com.cylanix.android.contest.ContestEntriesPresenter", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(allEntriesPresenter);
    getBindings.add(userEntriesPresenter);
    getBindings.add(upcomingEntriesPresenter);
  }
}
