/*
 * Mutable holder of an auth token, a login token, a user id and a url, compared by value.
 * UserSession copies these four fields when it is built.
 */
package com.cylanix.android.core.session;

public class Session {

    /**
     * All four fields start as empty strings and must stay non-null, because equals and hashCode
     * call methods on them without null checks.
     */
    public String authToken = "";

    public String loginToken = "";

    public String userId = "";

    public String url = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof Session)) { return false; }

        Session session = (Session) o;

        if (!authToken.equals(session.authToken)) { return false; }
        if (!loginToken.equals(session.loginToken)) { return false; }
        if (!url.equals(session.url)) { return false; }
        return userId.equals(session.userId);

    }

    @Override
    public int hashCode() {
        int result = authToken.hashCode();
        result = 31 * result + loginToken.hashCode();
        result = 31 * result + userId.hashCode();
        result = 31 * result + url.hashCode();
        return result;
    }

}
