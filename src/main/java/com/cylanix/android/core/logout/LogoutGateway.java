/*
 * Revokes an auth token with the backend during logout.
 */
package com.cylanix.android.core.logout;

public interface LogoutGateway {
    void revokeToken(String token);
}
