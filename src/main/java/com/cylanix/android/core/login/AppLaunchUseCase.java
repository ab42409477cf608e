/*
 * Decides at app start whether a user is logged in. When an AppLaunchedEvent arrives, it posts
 * UserIsLoggedInEvent only if the session repository reports the user as both authenticated and
 * valid. Otherwise it posts UserIsNotLoggedInEvent.
 */
package com.cylanix.android.core.login;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.events.AppLaunchedEvent;
import com.cylanix.android.core.events.UserIsLoggedInEvent;
import com.cylanix.android.core.events.UserIsNotLoggedInEvent;

public class AppLaunchUseCase {
    private final EventBus eventBus;
    private final SessionRepository sessionRepository;

    public AppLaunchUseCase(EventBus eventBus, SessionRepository sessionRepository) {
        this.eventBus = eventBus;
        this.sessionRepository = sessionRepository;
        eventBus.register(this);

        // Registering alone would miss a launch event posted before this object existed, so the
        // sticky copy is fetched and handled at once.
        AppLaunchedEvent appLaunchedEvent = eventBus.getStickyEvent(AppLaunchedEvent.class);
        if (appLaunchedEvent != null) {
            onEvent(appLaunchedEvent);
        }
    }

    public void onEvent(AppLaunchedEvent event) {
        if (sessionRepository.isAuthenticated() && sessionRepository.isSessionValid()) {
            eventBus.post(new UserIsLoggedInEvent());
        } else {
            eventBus.post(new UserIsNotLoggedInEvent());
        }
    }
}
