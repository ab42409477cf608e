/*
 * Holds a status code plus an optional session, returned by a login call.
 */
package com.cylanix.android.core.login;

import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.session.UserSession;

public class LoginGatewayResult {
    public final CylaNixStatusCode statusCode;
    public final UserSession userSession;

    public LoginGatewayResult(final CylaNixStatusCode statusCode, final UserSession userSession) {
        this.statusCode = statusCode;
        this.userSession = userSession;
    }

    /**
     * Failure form, in which userSession stays null; LoginUseCase reads the session only when the
     * status counts as success.
     */
    public LoginGatewayResult(final CylaNixStatusCode statusCode) {
        this(statusCode, null);
    }
}
