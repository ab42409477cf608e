/*
 * Adds queries to the session writes; app launch needs isAuthenticated and isSessionValid both
 * true.
 */
package com.cylanix.android.core.login;

import com.cylanix.android.core.session.UserSession;

public interface SessionRepository extends SessionQueryRepository {
    boolean isAuthenticated();
    boolean isUserStored(String username);
    UserSession getCurrentSession();
    boolean isSessionValid();
}
