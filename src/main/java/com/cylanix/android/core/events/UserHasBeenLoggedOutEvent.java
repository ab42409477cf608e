/*
 * Immutable event holding one LogoutReason, equal to another exactly when the two reasons match.
 */
package com.cylanix.android.core.events;

public class UserHasBeenLoggedOutEvent {

    public final LogoutReason reason;

    public UserHasBeenLoggedOutEvent(LogoutReason reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserHasBeenLoggedOutEvent that = (UserHasBeenLoggedOutEvent) o;

        // Enum constants are singletons, so a reference comparison is enough and also treats two
        // null reasons as equal.
        return reason == that.reason;

    }

    @Override
    public int hashCode() {
        return reason != null ? reason.hashCode() : 0;
    }
}
