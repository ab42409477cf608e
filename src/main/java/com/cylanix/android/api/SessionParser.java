/*
 * Declares the one-method contract that turns a sessions response body into a UserSession.
 */
package com.cylanix.android.api;

import com.cylanix.android.core.session.UserSession;

/**
 * Reads the session and its user from a POST sessions body.
 */
public interface SessionParser {
    UserSession parse(String json);
}
