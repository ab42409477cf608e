/*
 * Carries the outcome of a user-details fetch, a status code and the user, as an immutable value
 * compared by both fields; UserDetailsUseCase reads the status to decide whether to publish the
 * user.
 */
package com.cylanix.android.core.user;

import com.cylanix.android.core.CylaNixStatusCode;

public class RetreivedUserDetailsEvent {
    public final User authUser;
    public final CylaNixStatusCode statusCode;

    public RetreivedUserDetailsEvent(CylaNixStatusCode statusCode, User authUser) {
        this.authUser = authUser;
        this.statusCode = statusCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RetreivedUserDetailsEvent that = (RetreivedUserDetailsEvent) o;

        // Either field may be null: two nulls count as equal, and hashCode maps a null to 0 so
        // equal events still hash alike.
        if (authUser != null ? !authUser.equals(that.authUser) : that.authUser != null)
            return false;
        return statusCode == that.statusCode;

    }

    @Override
    public int hashCode() {
        int result = authUser != null ? authUser.hashCode() : 0;
        result = 31 * result + (statusCode != null ? statusCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RetreivedUserDetailsEvent{" +
                "authUser=" + authUser +
                ", statusCode=" + statusCode +
                '}';
    }
}
