/*
 * Performs a login when a LoginRequestEvent arrives by calling the authentication gateway. On a
 * success status it saves the returned session and announces it. Otherwise it posts a
 * LoginFailedEvent carrying the status, so the presenter can choose its message.
 */
package com.cylanix.android.core.login;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.login.events.LoginFailedEvent;
import com.cylanix.android.core.login.events.LoginRequestEvent;
import com.cylanix.android.core.login.events.LoginSuccessfulEvent;
import com.cylanix.android.core.login.events.UserDetailsEvent;

public class LoginUseCase {
    private final EventBus eventBus;
    private final AuthenticationGateway authenticationGateway;
    private final SessionRepository sessionRepository;

    public LoginUseCase(final EventBus eventBus, final AuthenticationGateway authenticationGateway, final SessionRepository sessionRepository) {
        this.eventBus = eventBus;
        this.authenticationGateway = authenticationGateway;
        this.sessionRepository = sessionRepository;

        eventBus.register(this);
    }

    public void onEvent(LoginRequestEvent event) {
        LoginGatewayResult loginGatewayResult = this.authenticationGateway.login(event.username, event.password);

        if (CylaNixStatusCode.isSuccess(loginGatewayResult.statusCode)) {
            // Saved before LoginSuccessfulEvent is posted, so the repository already holds the
            // session when success is announced.
            sessionRepository.saveSession(loginGatewayResult.userSession);
            eventBus.post(new LoginSuccessfulEvent(loginGatewayResult.userSession));
            // Posted sticky so that a UserDetailsPresenter registering later through
            // registerSticky still receives the user.
            eventBus.postSticky(new UserDetailsEvent(loginGatewayResult.userSession.user));
        } else {
            eventBus.post(new LoginFailedEvent(loginGatewayResult.statusCode));
        }
    }
}
