/*
 * Keeps the user's details refreshed by polling over the event bus: it subscribes itself on
 * construction, requests a fetch when the service is created, publishes each successful result as
 * a sticky UserDetailsEvent, and schedules the next fetch after every result while the session
 * stays authenticated. At most one delayed fetch is held in pendingPost, and every handler is
 * synchronized so they never interleave on it.
 */
package com.cylanix.android.core.user;

import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.FuturePost;
import com.cylanix.android.core.events.FetchUserDetailsCmd;
import com.cylanix.android.core.events.UserHasBeenLoggedOutEvent;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.login.events.UserDetailsEvent;
import com.cylanix.android.core.session.UserSession;
import com.cylanix.android.services.ServiceCreatedEvent;

public class UserDetailsUseCase {
    private final SessionRepository sessionRepository;
    private final FutureEventBus eventBus;
    private FuturePost pendingPost = null;
    private final DebugProvider debugProvider;

    public UserDetailsUseCase(FutureEventBus eventBus, SessionRepository sessionRepository, DebugProvider debugProvider) {
        this.eventBus = eventBus;
        this.sessionRepository = sessionRepository;
        this.debugProvider = debugProvider;
        eventBus.register(this);
    }

    public synchronized void onEvent(ServiceCreatedEvent event) {
        if (sessionRepository.isAuthenticated()) {
            if (pendingPost != null) {
                eventBus.cancel(pendingPost);
                pendingPost = null;
            }
            // Any scheduled fetch is cancelled first so the immediate request does not leave a
            // second polling chain running.
            eventBus.post(new FetchUserDetailsCmd(sessionRepository.getCurrentSession().userId));
        }
    }

    public synchronized void onEvent(RetreivedUserDetailsEvent event) {
        if (CylaNixStatusCode.isSuccess(event.statusCode)) {
            eventBus.postSticky(new UserDetailsEvent(event.authUser));
        }
        UserSession session = sessionRepository.getCurrentSession();
        if (sessionRepository.isAuthenticated()) {
            if (pendingPost != null)
                eventBus.cancel(pendingPost);
            // Rescheduling happens whether or not the fetch succeeded, so a failed result still
            // leads to another fetch after a delay of 30 * 1000, that is 30000.
            pendingPost = eventBus.postDelayed(new FetchUserDetailsCmd(session.userId), 30 * 1000);
        }
    }

    public synchronized void onEvent(UserHasBeenLoggedOutEvent event) {
        // The scheduled fetch would otherwise run with the cleared session.
        eventBus.cancel(pendingPost);
        pendingPost = null;
        // Removing the sticky event keeps subscribers that register later from receiving the
        // logged-out user's details.
        eventBus.removeStickyEvent(UserDetailsEvent.class);
    }
}
