/*
 * Sticky carrier of the logged-in user, posted by LoginUseCase and read by UserDetailsPresenter.
 */
package com.cylanix.android.core.login.events;

import com.cylanix.android.core.user.User;

public class UserDetailsEvent {
    public final User user;

    public UserDetailsEvent(final User authUser) {
        this.user = authUser;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final UserDetailsEvent that = (UserDetailsEvent) o;

        // Equal when both users are null or User.equals says so; hashCode follows the same null
        // rule and gives 0 for a null user.
        return user != null ? user.equals(that.user) : that.user == null;
    }

    @Override
    public int hashCode() {
        return user != null ? user.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UserDetailsEvent{" +
                "authUser=" + user +
                '}';
    }
}
