/*
 * Declares how the app's presenters and cell data factories are built: each @Provides method
 * receives its inputs from the object graph, constructs one object and returns it.
 * PresenterModule$$ModuleAdapter calls these methods through one adapter each. EventBus,
 * SessionRepository, SportProvider, ConnectivityProvider, DebugProvider, the date and number
 * formatters and the PlayStatePresenter map are consumed here but never provided. Only
 * LoginPresenter is scoped. Every other method runs again on each injection, so dependencies such
 * as the contest cell data factory are rebuilt for each presenter that needs them.
 */
package com.cylanix.android;

import com.cylanix.android.announcements.AnnouncementView;
import com.cylanix.android.contest.AllEntriesPresenter;
import com.cylanix.android.contest.ContestActivity;
import com.cylanix.android.contest.ContestEntriesListFragment;
import com.cylanix.android.contest.ContestEntriesPresenter;
import com.cylanix.android.contest.ContestEntriesPresenterChooser;
import com.cylanix.android.contest.ContestEntriesPresenterFactory;
import com.cylanix.android.contest.ContestEntryCellDataFactory;
import com.cylanix.android.contest.ContestProgressPresenter;
import com.cylanix.android.contest.DefaultContestEntryCellDataFactory;
import com.cylanix.android.contest.MyEntriesPresenter;
import com.cylanix.android.contestDetails.ContestDetailsPrizeFragment;
import com.cylanix.android.contestDetails.ContestDetailsRulesFragment;
import com.cylanix.android.core.ConfigurableDotFormatter;
import com.cylanix.android.core.ConnectivityProvider;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.CylaNixDateFormatter;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.announcement.AnnouncementPresenter;
import com.cylanix.android.core.contest.ContestPresenter;
import com.cylanix.android.core.contestDetails.ContestDetailsEntriesPresenter;
import com.cylanix.android.core.contestDetails.ContestDetailsPresenter;
import com.cylanix.android.core.contestDetails.ContestDetailsProgressPresenter;
import com.cylanix.android.core.contestDetails.PrizePresenter;
import com.cylanix.android.core.contestDetails.RulePresenter;
import com.cylanix.android.core.fixtures.PlayStatePresenter;
import com.cylanix.android.core.games.DefaultGameCellDataFactory;
import com.cylanix.android.core.games.GameCellDataFactory;
import com.cylanix.android.core.games.GamesPresenter;
import com.cylanix.android.core.home.HomeTabsPresenter;
import com.cylanix.android.core.lineup.DefaultEntryLineupCellDataFactory;
import com.cylanix.android.core.lineup.EntryLineupCellDataFactory;
import com.cylanix.android.core.lineup.EntryLineupPresenter;
import com.cylanix.android.core.login.LoginPresenter;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.login.UserDetailsPresenter;
import com.cylanix.android.core.login.WelcomePresenter;
import com.cylanix.android.core.logout.LogoutPresenter;
import com.cylanix.android.core.sport.SportProvider;
import com.cylanix.android.core.upcomingContests.RosterEntriesListPresenter;
import com.cylanix.android.core.upcomingEntry.UpcomingEntriesPresenter;
import com.cylanix.android.core.upcomingEntry.UpcomingEntryPresenter;
import com.cylanix.android.core.upcomingEntry.UpcomingLineupPresenter;
import com.cylanix.android.core.upcomingEntry.UpcomingSingleEntryPresenter;
import com.cylanix.android.entryLineup.EntryLineupActivity;
import com.cylanix.android.games.GamesListFragment;
import com.cylanix.android.home.HomeActivity;
import com.cylanix.android.home.NavigationDrawerFragment;
import com.cylanix.android.home.NavigationDrawerListener;
import com.cylanix.android.login.ForgottenPasswordDialogFragment;
import com.cylanix.android.login.LoginFragment;
import com.cylanix.android.upcomingContests.RosterEntriesListFragment;
import com.cylanix.android.upcomingEntry.UpcomingEntriesFragment;
import com.cylanix.android.upcomingEntry.UpcomingEntryActivity;
import com.cylanix.android.upcomingEntry.UpcomingEntryLineupFragment;
import com.cylanix.android.upcomingEntry.UpcomingSingleEntryActivity;
import com.cylanix.android.webview.WebViewActivity;

import dagger.Module;
import dagger.Provides;

import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The injects list names the classes whose members this graph may inject, and
 * PresenterModule$$ModuleAdapter repeats it as "members/" keys. library = true keeps unused
 * provider methods from being reported. complete = false allows the methods to take parameters,
 * such as EventBus, that no method here provides.
 */
@Module(
      injects = {
            LoginFragment.class,
            LoggedInActivity.class,
            ForgottenPasswordDialogFragment.class,
            NavigationDrawerFragment.class,
            HomeActivity.class,
            RosterEntriesListFragment.class,
            ContestEntriesListFragment.class,
            GamesListFragment.class,
            ContestActivity.class,
            ContestEntriesPresenterChooser.class,
            ContestDetailsPresenter.class,
            ContestDetailsPrizeFragment.class,
            ContestDetailsRulesFragment.class,
            EntryLineupActivity.class,
            UpcomingEntryActivity.class,
            UpcomingEntryPresenter.class,
            UpcomingEntryLineupFragment.class,
            UpcomingEntriesFragment.class,
            UpcomingSingleEntryActivity.class,
            ContestDetailsEntriesPresenter.class,
            AnnouncementView.class,
            WebViewActivity.class,
            NavigationDrawerListener.class
      },
      library = true,
      complete = false)
public class PresenterModule {

   // @Singleton makes the graph keep one LoginPresenter and hand that same instance to every
   // injection point, so its state is shared across them; its adapter passes true to its
   // superclass for this.
   @Provides @Singleton
   LoginPresenter provideLoginPresenter(EventBus eventBus, ConnectivityProvider connectivityProvider, SessionRepository sessionRepository) {
      return new LoginPresenter(eventBus, connectivityProvider, sessionRepository);
   }

   // The declared return type is the factory interface while a ContestEntriesPresenterChooser is
   // built, so that class must implement or extend ContestEntriesPresenterFactory. Each
   // parameter's Named text selects one of the three qualified providers below, and the
   // constructor receives them in the order all, user, upcoming.
   @Provides
   ContestEntriesPresenterFactory provideContestEntriesPresenterFactory(@Named("all entries") ContestEntriesPresenter allEntriesPresenter,
                                                                        @Named("user entries") ContestEntriesPresenter userEntriesPresenter,
                                                                        @Named("upcoming entries") ContestEntriesPresenter upcomingEntriesPresenter) {
      return new ContestEntriesPresenterChooser(allEntriesPresenter, userEntriesPresenter, upcomingEntriesPresenter);
   }

   @Provides
   LogoutPresenter provideLogoutPresenter(EventBus eventBus) {
      return new LogoutPresenter(eventBus);
   }

   @Provides
   WelcomePresenter provideWelcomePresenter(EventBus eventBus) {
      return new WelcomePresenter(eventBus);
   }

   @Provides
   UserDetailsPresenter provideUserDetailsPresenter(EventBus eventBus) {
      return new UserDetailsPresenter(eventBus);
   }

   @Provides
   HomeTabsPresenter provideHomeTabsPresenter(EventBus eventBus, SessionRepository sessionRepository) {
      return new HomeTabsPresenter(eventBus, sessionRepository);
   }

   // The ConfigurableDotFormatter is constructed here with Dot.inWholePart rather than injected.
   // Each call makes a new one, so no two presenters share a formatter.
   @Provides
   RosterEntriesListPresenter provideUpcomingContestsListPresenter(EventBus eventBus, SportProvider sportProvider) {
      return new RosterEntriesListPresenter(eventBus, sportProvider, new ConfigurableDotFormatter(ConfigurableDotFormatter.Dot.inWholePart));
   }

   @Provides
   ContestPresenter provideContestPresenter(EventBus eventBus) {
      return new ContestPresenter(eventBus);
   }

   @Provides
   ContestDetailsPresenter provideContestDetailsPresenter(EventBus eventBus) {
      return new ContestDetailsPresenter(eventBus);
   }

   @Provides
   UpcomingEntryPresenter provideUpcomingEntryPresenter(EventBus eventBus, CylaNixNumberFormatter numberFormatter) {
      return new UpcomingEntryPresenter(eventBus);
   }

   // The number formatter from the graph is passed straight through to the presenter.
   @Provides
   UpcomingSingleEntryPresenter provideUpcomingSingleEntryPresenter(EventBus eventBus, CylaNixNumberFormatter numberFormatter) {
      return new UpcomingSingleEntryPresenter(eventBus, numberFormatter);
   }

   // Not scoped, so each ContestEntriesPresenter and EntryLineupPresenter the graph builds gets
   // its own factory and its own dot formatter, both set up the same way.
   @Provides
   ContestEntryCellDataFactory provideContestCellDataFactory(EventBus eventBus, SportProvider sportProvider, SessionRepository sessionRepository) {
      return new DefaultContestEntryCellDataFactory(sportProvider, new ConfigurableDotFormatter(ConfigurableDotFormatter.Dot.inWholePart), sessionRepository);
   }

   // Lineup cells use Dot.inFractionPart, where the contest entry cells above use Dot.inWholePart.
   // The date formatter and PlayStatePresenter map come from the graph under the same keys the
   // game cell factory requests.
   @Provides
   EntryLineupCellDataFactory provideEntryLineupCellDataFactory(CylaNixDateFormatter dateFormatter, Map<String, PlayStatePresenter> playStatePresenters, CylaNixNumberFormatter numberFormatter) {
      return new DefaultEntryLineupCellDataFactory(new ConfigurableDotFormatter(ConfigurableDotFormatter.Dot.inFractionPart), dateFormatter, playStatePresenters, numberFormatter);
   }

   // The Named text, "all entries", forms part of the binding key and must exactly match the
   // qualifier on the chooser factory's first parameter.
   @Provides @Named("all entries")
   ContestEntriesPresenter provideAllEntriesContestEntriesPresenter(EventBus eventBus, ContestEntryCellDataFactory entryCellDataFactory, DebugProvider debugProvider) {
      return new AllEntriesPresenter(eventBus, entryCellDataFactory, debugProvider);
   }

   // Same inputs as the "all entries" provider; only the qualifier and the presenter class differ.
   @Provides @Named("user entries")
   ContestEntriesPresenter provideUserEntriesContestEntriesPresenter(EventBus eventBus, ContestEntryCellDataFactory entryCellDataFactory, DebugProvider debugProvider) {
      return new MyEntriesPresenter(eventBus, entryCellDataFactory, debugProvider);
   }

   // Unlike the other two named providers, it takes no DebugProvider. It builds a
   // ContestDetailsEntriesPresenter, the same class that appears in the injects list.
   @Provides @Named("upcoming entries")
   ContestEntriesPresenter provideUpcomingEntriesContestEntriesPresneter(EventBus eventBus, ContestEntryCellDataFactory entryCellDataFactory) {
      return new ContestDetailsEntriesPresenter(eventBus, entryCellDataFactory);
   }

   // The PlayStatePresenter map parameter resolves to the same key used by
   // provideEntryLineupCellDataFactory, so both factories get their map from one binding.
   @Provides
   public GameCellDataFactory provideGameCellDataFactory(CylaNixDateFormatter dateFormatter, Map<String, PlayStatePresenter> playStatePresenters) {
      return new DefaultGameCellDataFactory(dateFormatter, playStatePresenters);
   }

   // Each call receives a new GameCellDataFactory, because provideGameCellDataFactory is not
   // scoped.
   @Provides
   GamesPresenter provideGamesPresenter(EventBus eventBus, GameCellDataFactory gameCellDataFactory) {
      return new GamesPresenter(eventBus, gameCellDataFactory);
   }

   // The key is the return type, so the "provides" prefix in the method name has no effect.
   @Provides
   PrizePresenter providesPrizePresenter(EventBus eventBus) {
      return new PrizePresenter(eventBus);
   }

   @Provides
   RulePresenter providesRulePresenter(EventBus eventBus) {
      return new RulePresenter(eventBus);
   }

   @Provides
   ContestProgressPresenter provideContestProgressPresenter(EventBus eventBus) {
      return new ContestProgressPresenter(eventBus);
   }

   // The presenter gets its own ConfigurableDotFormatter with Dot.inFractionPart, the same setting
   // the lineup cell factory uses, but as a separate instance.
   @Provides
   EntryLineupPresenter provideEntryLineupPresenter(EventBus eventBus, ContestEntryCellDataFactory entryCellDataFactory, EntryLineupCellDataFactory lineupCellDataFactory) {
      return new EntryLineupPresenter(eventBus, entryCellDataFactory, lineupCellDataFactory, new ConfigurableDotFormatter(ConfigurableDotFormatter.Dot.inFractionPart));
   }

   @Provides
   ContestDetailsProgressPresenter provideContestDetailsProgressPresenter(EventBus eventBus) {
      return new ContestDetailsProgressPresenter(eventBus);
   }

   @Provides
   UpcomingLineupPresenter provideLineupPresenter(EventBus eventBus, CylaNixNumberFormatter cylaNixNumberFormatter) {
      return new UpcomingLineupPresenter(eventBus);
   }

   // Not related to the "upcoming entries" qualified provider above: that one returns
   // ContestEntriesPresenter, while this one returns a different type.
   @Provides
   UpcomingEntriesPresenter providesUpcomingEntriesPresenter(EventBus eventBus) {
      return new UpcomingEntriesPresenter(eventBus);
   }

   @Provides
   AnnouncementPresenter provideAnnouncementPresenter(EventBus eventBus) {
      return new AnnouncementPresenter(eventBus);
   }
}
