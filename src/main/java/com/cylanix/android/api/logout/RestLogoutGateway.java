/*
 * Revokes a login session by sending an HTTP DELETE for the route "sessions/" plus the session id
 * through the injected synchronous provider.
 */
package com.cylanix.android.api.logout;

import com.cylanix.android.api.HttpProvider;
import com.cylanix.android.api.HttpRequest;
import com.cylanix.android.api.HttpRequestMethod;
import com.cylanix.android.core.logout.LogoutGateway;

/**
 * Rest-logout gateway
 */
public class RestLogoutGateway implements LogoutGateway
{
    private final HttpProvider provider;

    public RestLogoutGateway(final HttpProvider provider)
    {
        this.provider = provider;
    }

    @Override
    public final void revokeToken(final String sessionId)
    {
        // A null id sends nothing, but an empty string is not filtered and still produces a DELETE
        // for "sessions/".
        if (sessionId != null)
        {
            final HttpRequest request = new HttpRequest(HttpRequestMethod.Delete, "sessions/" + sessionId);
            this.provider.execute(request);
        }
    }

}
