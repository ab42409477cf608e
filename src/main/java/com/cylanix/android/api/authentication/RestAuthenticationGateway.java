/*
 * Makes blocking authentication calls through HttpProvider. login posts credentials to "sessions"
 * and turns a successful, non-blank body into a UserSession. requestPasswordReset posts an email
 * to "password-resets" and reports only the resulting status code. A null input returns
 * HTTP_ERROR_Generic before any request is sent.
 */
package com.cylanix.android.api.authentication;

import com.cylanix.android.api.CylaNixHttpResponse;
import com.cylanix.android.api.HttpProvider;
import com.cylanix.android.api.HttpRequest;
import com.cylanix.android.api.HttpRequestMethod;
import com.cylanix.android.api.JsonSessionParser;
import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.GatewayResult;
import com.cylanix.android.core.login.AuthenticationGateway;
import com.cylanix.android.core.login.LoginGatewayResult;
import com.cylanix.android.core.session.UserSession;

import java.util.HashMap;

public class RestAuthenticationGateway implements AuthenticationGateway
{
    private final HttpProvider httpProvider;

    public RestAuthenticationGateway(HttpProvider httpProvider)
    {
        this.httpProvider = httpProvider;
    }

    @Override
    public final LoginGatewayResult login(String username, String password)
    {
        // A null username or password sends no request at all.
        if (username == null || password == null)
        {
            return new LoginGatewayResult(CylaNixStatusCode.HTTP_ERROR_Generic);
        }

        HashMap<String, String> parameters = new HashMap<>();
        // The username is sent under the "email" parameter.
        parameters.put("email", username);
        parameters.put("password", password);

        HttpRequest httpRequest = new HttpRequest(HttpRequestMethod.Post, "sessions", parameters);
        CylaNixHttpResponse response = httpProvider.execute(httpRequest);
        // The HTTP code is read before the null check on the next condition, so that check does
        // not protect this line.
        CylaNixStatusCode statusCode = CylaNixStatusCode.fromValue(response.code);
        UserSession userSession = null;

        // The same body is parsed twice, into a Session and into a User, each with its own
        // adapter. Only a success body is parsed; a failure or a blank body leaves the result with
        // only the status code and a null session.
        if (response != null && CylaNixStatusCode.isSuccess(statusCode) && !response.body.equals(""))
        {
            userSession = new JsonSessionParser().parse(response.body);
        }

        // The status code is always returned; the session is null unless parsing ran.
        return new LoginGatewayResult(statusCode, userSession);
    }

    @Override
    public final GatewayResult requestPasswordReset(String email)
    {
        // Stays HTTP_ERROR_Generic when email is null, since no request is made.
        CylaNixStatusCode cylaNixStatusCode = CylaNixStatusCode.HTTP_ERROR_Generic;

        if (email != null)
        {
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("email", email);

            HttpRequest httpRequest = new HttpRequest(HttpRequestMethod.Post, "password-resets", parameters);
            CylaNixHttpResponse cylaNixHttpResponse = httpProvider.execute(httpRequest);
            // Only the status code is kept; the response body is not read.
            cylaNixStatusCode = CylaNixStatusCode.fromValue(cylaNixHttpResponse.code);
        }

        return new GatewayResult(cylaNixStatusCode);
    }
}
