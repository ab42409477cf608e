/*
 * Pairs a User with the token, user id and url values taken from a Session when it is built. All
 * fields are final, so the object does not change afterwards. The User object itself is shared by
 * reference, and two instances are equal only when the user and all four strings match.
 */
package com.cylanix.android.core.session;

import com.cylanix.android.core.user.User;

public class UserSession {


    public final String authToken;

    public final String loginToken;

    public final User user;

    public final String userId;

    public final String url;

    /**
     * session must be non-null. Its four strings are read once here, so assigning new values to
     * the Session's fields later does not reach this object.
     */
    public UserSession(User user, Session session) {
        this.url = session.url;
        this.user = user;
        this.userId = session.userId;
        this.authToken = session.authToken;
        this.loginToken = session.loginToken;
    }

    @Override
    public String toString() {
        return "UserSession{" +
                "user=" + user +
                ", authToken='" + authToken + '\'' +
                ", loginToken='" + loginToken + '\'' +
                ", userId='" + userId + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserSession that = (UserSession) o;

        // Unlike Session, these comparisons tolerate null fields, and they also take user into
        // account. hashCode walks the same five fields in a different order, so equal objects
        // still hash alike.
        if (authToken != null ? !authToken.equals(that.authToken) : that.authToken != null)
            return false;
        if (user != null ? !user.equals(that.user) : that.user != null)
            return false;
        if (loginToken != null ? !loginToken.equals(that.loginToken) : that.loginToken != null)
            return false;
        if (url != null ? !url.equals(that.url) : that.url != null)
            return false;
        return userId != null ? userId.equals(that.userId) : that.userId == null;

    }

    @Override
    public int hashCode() {
        int result = user != null ? user.hashCode() : 0;
        result = 31 * result + (authToken != null ? authToken.hashCode() : 0);
        result = 31 * result + (loginToken != null ? loginToken.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }
}
