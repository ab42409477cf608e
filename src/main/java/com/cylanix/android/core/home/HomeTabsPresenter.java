/*
 * Keeps the upcoming and live tab counts on the home screen current. attach stores the view,
 * registers sticky with the event bus and, when a session is authenticated, seeds both counts from
 * the session user. After that, user-details events and roster events overwrite the counts. Both
 * handlers call the view directly, so attach must run before events are delivered, and unregister
 * stops delivery.
 */
package com.cylanix.android.core.home;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.login.events.UserDetailsEvent;
import com.cylanix.android.core.roster.Roster;
import com.cylanix.android.core.roster.events.RostersSuccessfulEvent;

public class HomeTabsPresenter {
  private final EventBus eventBus;
  private final SessionRepository sessionRepository;

  private HomeTabsPresenterView view;

  public HomeTabsPresenter(EventBus eventBus, SessionRepository sessionRepository) {
    this.eventBus = eventBus;
    this.sessionRepository = sessionRepository;
  }

  public void onEventMainThread(UserDetailsEvent userDetailsEvent) {
    // Counts from user details are capped at 250, so 312 upcoming entries show as 250. Roster
    // totals further down are not capped.
    int upcomingCount = Math.min(userDetailsEvent.user.upcomingEntrySummary.count, 250);
    int liveCount = Math.min(userDetailsEvent.user.liveEntrySummary.count, 250);

    view.setUpcomingCount(upcomingCount);
    view.setLiveCount(liveCount);
  }

  public void onEventMainThread(RostersSuccessfulEvent rostersSuccessfulEvent) {
    // The count is the sum of every roster's entryCount; an empty roster list sets 0.
    int runningTotal = 0;

    for(Roster roster : rostersSuccessfulEvent.rosters) {
      runningTotal += roster.entryCount;
    }

    // Only the statuses "upcoming" and "live" update a tab, and any other status changes nothing.
    // rosterStatus must be non-null because equals is called on it.
    if(rostersSuccessfulEvent.rosterStatus.equals("upcoming")) {
      view.setUpcomingCount(runningTotal);
    } else if (rostersSuccessfulEvent.rosterStatus.equals("live")) {
      view.setLiveCount(runningTotal);
    }
  }

  public final void unregister() {
    eventBus.unregister(this);
  }

  public final void attach(HomeTabsPresenterView view) {
    // The view is stored before registration because the handlers dereference it as soon as an
    // event arrives.
    this.view = view;

    eventBus.registerSticky(this);

    // When no one is authenticated, the view keeps its counts until a user-details or roster event
    // arrives.
    if (sessionRepository.isAuthenticated()) {
      int upcomingCount = Math.min(sessionRepository.getCurrentSession().user.upcomingEntrySummary.count, 250);
      int liveCount = Math.min(sessionRepository.getCurrentSession().user.liveEntrySummary.count, 250);

      view.setUpcomingCount(upcomingCount);
      view.setLiveCount(liveCount);
    }
  }
}
