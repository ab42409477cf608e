/*
 * Announces a completed login with the session the gateway returned; LoginPresenter reacts by
 * hiding loading and navigating home.
 */
package com.cylanix.android.core.login.events;

import com.cylanix.android.core.session.UserSession;

public class LoginSuccessfulEvent {
    public final UserSession userSession;

    public LoginSuccessfulEvent(final UserSession userSession) {
        this.userSession = userSession;
    }

    @Override
    public String toString() {
        return "LoginSuccessfulEvent{" +
                "userSession=" + userSession +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final LoginSuccessfulEvent that = (LoginSuccessfulEvent) o;

        // Null-safe: two events with null sessions are equal and hash to 0; otherwise equality and
        // hashing defer to UserSession.
        return userSession != null ? userSession.equals(that.userSession) : that.userSession == null;
    }

    @Override
    public int hashCode() {
        return userSession != null ? userSession.hashCode() : 0;
    }
}
