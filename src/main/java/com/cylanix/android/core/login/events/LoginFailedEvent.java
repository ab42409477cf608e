/*
 * Carries the status of a failed login from LoginUseCase to LoginPresenter, which maps it to a
 * message.
 */
package com.cylanix.android.core.login.events;

import com.cylanix.android.core.CylaNixStatusCode;

public class LoginFailedEvent {
    public final CylaNixStatusCode statusCode;

    public LoginFailedEvent(final CylaNixStatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "LoginFailedEvent{" +
                "statusCode=" + statusCode +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final LoginFailedEvent that = (LoginFailedEvent) o;

        // Status codes are compared with ==, so two events with a null status are equal, and both
        // hash to 0.
        return statusCode == that.statusCode;
    }

    @Override
    public int hashCode() {
        return statusCode != null ? statusCode.hashCode() : 0;
    }
}
