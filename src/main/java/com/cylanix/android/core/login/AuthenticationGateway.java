/*
 * Backend calls for email and password login and for requesting a password reset.
 */
package com.cylanix.android.core.login;

import com.cylanix.android.core.GatewayResult;

public interface AuthenticationGateway {
    LoginGatewayResult login(String email, String password);

    GatewayResult requestPasswordReset(String email);
}
