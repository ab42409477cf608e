/*
 * Registers PresenterModule with a Dagger object graph. The constructor passes the module's
 * metadata to ModuleAdapter, and newModule creates a module instance when the graph is given only
 * the class. getBindings creates one provides adapter for each @Provides method, all sharing the
 * module instance it receives, and contributes each under its key. The strings here must stay in
 * step with PresenterModule's annotations and with the keys the adapters pass to their own
 * constructors.
 */
package com.cylanix.android;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/** A {@link dagger.internal.ModuleAdapter ModuleAdapter} for {@link com.cylanix.android.PresenterModule PresenterModule}. */
public final class PresenterModule$$ModuleAdapter extends ModuleAdapter<PresenterModule> {
  /**
   * Each entry is "members/" followed by a class name, the key form for members injection. The
   * list repeats the injects attribute of PresenterModule in the same order. ObjectGraph.inject on
   * an instance whose class is not listed in any module's injects is rejected, so a new injected
   * class must be added on both sides.
   */
  private static final String[] INJECTS = { "members/com.cylanix.android.login.LoginFragment", "members/com.cylanix.android.LoggedInActivity", "members/com.cylanix.android.login.ForgottenPasswordDialogFragment", "members/com.cylanix.android.home.NavigationDrawerFragment", "members/com.cylanix.android.home.HomeActivity", "members/com.cylanix.android.upcomingContests.RosterEntriesListFragment", "members/com.cylanix.android.contest.ContestEntriesListFragment", "members/com.cylanix.android.games.GamesListFragment", "members/com.cylanix.android.contest.ContestActivity", "members/com.cylanix.android.contest.ContestEntriesPresenterChooser", "members/com.cylanix.android.core.contestDetails.ContestDetailsPresenter", "members/com.cylanix.android.contestDetails.ContestDetailsPrizeFragment", "members/com.cylanix.android.contestDetails.ContestDetailsRulesFragment", "members/com.cylanix.android.entryLineup.EntryLineupActivity", "members/com.cylanix.android.upcomingEntry.UpcomingEntryActivity", "members/com.cylanix.android.core.upcomingEntry.UpcomingEntryPresenter", "members/com.cylanix.android.upcomingEntry.UpcomingEntryLineupFragment", "members/com.cylanix.android.upcomingEntry.UpcomingEntriesFragment", "members/com.cylanix.android.upcomingEntry.UpcomingSingleEntryActivity", "members/com.cylanix.android.core.contestDetails.ContestDetailsEntriesPresenter", "members/com.cylanix.android.announcements.AnnouncementView", "members/com.cylanix.android.webview.WebViewActivity", "members/com.cylanix.android.home.NavigationDrawerListener", };

  /**
   * Empty: the module requests no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };

  /**
   * Empty: the module includes no other modules, so nothing beyond the keys contributed below is
   * brought in through this module.
   */
  private static final Class<?>[] INCLUDES = { };

  public PresenterModule$$ModuleAdapter() {
    // The booleans are overrides = false, complete = false and library = true, matching the
    // annotation. complete = false is what lets adapters here request keys such as EventBus,
    // SessionRepository or CylaNixNumberFormatter, none of which getBindings contributes.
    super(PresenterModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public PresenterModule newModule() {
    // Uses PresenterModule's implicit no-argument constructor; the module has no fields, so all
    // instances behave alike.
    return new PresenterModule();
  }

  /**
   * Every adapter receives the same module instance, so all 26 provider methods run on one object.
   * The key string at each call duplicates the key the adapter passes to its own super call. For
   * example, "com.cylanix.android.core.login.LoginPresenter" appears both here and in the
   * LoginPresenter adapter's constructor, and the two must change together.
   */
  @Override
  public void getBindings(BindingsGroup map, PresenterModule module) {
    // The only singleton binding contributed here; the other 25 are unscoped.
    map.contributeProvidesBinding("com.cylanix.android.core.login.LoginPresenter", new PresenterModule$$ModuleAdapter$ProvideLoginPresenterProvidesAdapter(module));
    // Its three dependencies are the named keys contributed further down. Lookup is by key, so
    // listing this binding before those presenters has no effect on resolution.
    map.contributeProvidesBinding("com.cylanix.android.contest.ContestEntriesPresenterFactory", new PresenterModule$$ModuleAdapter$ProvideContestEntriesPresenterFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.logout.LogoutPresenter", new PresenterModule$$ModuleAdapter$ProvideLogoutPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.login.WelcomePresenter", new PresenterModule$$ModuleAdapter$ProvideWelcomePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.login.UserDetailsPresenter", new PresenterModule$$ModuleAdapter$ProvideUserDetailsPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.home.HomeTabsPresenter", new PresenterModule$$ModuleAdapter$ProvideHomeTabsPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.upcomingContests.RosterEntriesListPresenter", new PresenterModule$$ModuleAdapter$ProvideUpcomingContestsListPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.contest.ContestPresenter", new PresenterModule$$ModuleAdapter$ProvideContestPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.contestDetails.ContestDetailsPresenter", new PresenterModule$$ModuleAdapter$ProvideContestDetailsPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.upcomingEntry.UpcomingEntryPresenter", new PresenterModule$$ModuleAdapter$ProvideUpcomingEntryPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.upcomingEntry.UpcomingSingleEntryPresenter", new PresenterModule$$ModuleAdapter$ProvideUpcomingSingleEntryPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.contest.ContestEntryCellDataFactory", new PresenterModule$$ModuleAdapter$ProvideContestCellDataFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.lineup.EntryLineupCellDataFactory", new PresenterModule$$ModuleAdapter$ProvideEntryLineupCellDataFactoryProvidesAdapter(module));
    // These three contributions share the ContestEntriesPresenter type and differ only in the
    // Named prefix; without it the three keys would be identical.
    map.contributeProvidesBinding("@javax.inject.Named(value=all entries)/com.cylanix.android.contest.ContestEntriesPresenter", new PresenterModule$$ModuleAdapter$ProvideAllEntriesContestEntriesPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=user entries)/com.cylanix.android.contest.ContestEntriesPresenter", new PresenterModule$$ModuleAdapter$ProvideUserEntriesContestEntriesPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=upcoming entries)/com.cylanix.android.contest.ContestEntriesPresenter", new PresenterModule$$ModuleAdapter$ProvideUpcomingEntriesContestEntriesPresneterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.games.GameCellDataFactory", new PresenterModule$$ModuleAdapter$ProvideGameCellDataFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.games.GamesPresenter", new PresenterModule$$ModuleAdapter$ProvideGamesPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.contestDetails.PrizePresenter", new PresenterModule$$ModuleAdapter$ProvidesPrizePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.contestDetails.RulePresenter", new PresenterModule$$ModuleAdapter$ProvidesRulePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.contest.ContestProgressPresenter", new PresenterModule$$ModuleAdapter$ProvideContestProgressPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.lineup.EntryLineupPresenter", new PresenterModule$$ModuleAdapter$ProvideEntryLineupPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.contestDetails.ContestDetailsProgressPresenter", new PresenterModule$$ModuleAdapter$ProvideContestDetailsProgressPresenterProvidesAdapter(module));
    // The key is UpcomingLineupPresenter, while the adapter and method carry a shorter
    // lineup-presenter name; the graph matches on the key alone.
    map.contributeProvidesBinding("com.cylanix.android.core.upcomingEntry.UpcomingLineupPresenter", new PresenterModule$$ModuleAdapter$ProvideLineupPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.upcomingEntry.UpcomingEntriesPresenter", new PresenterModule$$ModuleAdapter$ProvidesUpcomingEntriesPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.core.announcement.AnnouncementPresenter", new PresenterModule$$ModuleAdapter$ProvideAnnouncementPresenterProvidesAdapter(module));
  }
}
