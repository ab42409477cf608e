/*
 * Immutable event that holds the entered credentials exactly as given, with no validation.
 */
package com.cylanix.android.core.login.events;

/**
 * A request to log in with these credentials.
 */
public class LoginRequestEvent {
    public final String username;
    public final String password;

    public LoginRequestEvent(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
