/*
 * Carries the renewed UserSession to subscribers; the field is set once, in the constructor.
 */
package com.cylanix.android.api;

import com.cylanix.android.core.session.UserSession;

/**
 * Posted when a session has been renewed with the login token after a 401.
 */
public class ReauthenticationSuccessfulEvent {
    public final UserSession userSession;

    public ReauthenticationSuccessfulEvent(UserSession userSession) {
        this.userSession = userSession;
    }
}
