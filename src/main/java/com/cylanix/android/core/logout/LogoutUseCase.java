/*
 * Handles a LogoutRequestEvent by announcing the logout. Then, for an authenticated session, it
 * clears local session storage and revokes the token with the backend.
 */
package com.cylanix.android.core.logout;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.events.LogoutReason;
import com.cylanix.android.core.events.UserHasBeenLoggedOutEvent;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.logout.events.LogoutRequestEvent;

public class LogoutUseCase {
    private final EventBus eventBus;
    private final LogoutGateway logoutGateway;
    private final SessionRepository sessionRepository;

    public LogoutUseCase(final EventBus eventBus, final LogoutGateway logoutGateway, final SessionRepository sessionRepository) {
        this.eventBus = eventBus;
        this.logoutGateway = logoutGateway;
        this.sessionRepository = sessionRepository;

        eventBus.register(this);
    }

    public void onEvent(LogoutRequestEvent event) {
        // Posted before the session check, so listeners hear of a user logout even when nobody is
        // authenticated.
        eventBus.post(new UserHasBeenLoggedOutEvent(LogoutReason.User));

        if (sessionRepository.isAuthenticated()) {
            // Read before clearSession so the token is still available to revoke after the local
            // session is cleared.
            final String authToken = sessionRepository.getCurrentSession().authToken;
            sessionRepository.clearSession();

            logoutGateway.revokeToken(authToken);
        }
    }
}
