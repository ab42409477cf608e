/*
 * Write operations on session storage: save, clear, and the remember-me flag.
 */
package com.cylanix.android.core.login;

import com.cylanix.android.core.session.UserSession;

public interface SessionQueryRepository {
    void saveSession(final UserSession userSession);

    void clearSession();

    void setRememberMe(final boolean rememberMe);
}
