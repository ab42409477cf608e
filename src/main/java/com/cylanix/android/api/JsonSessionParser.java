/*
 * Turns a sessions response body into a UserSession by parsing the same JSON twice: once as a
 * Session and once as a User, each with its own Gson and custom deserializer. It keeps no state
 * between calls.
 */
package com.cylanix.android.api;

import com.cylanix.android.api.authentication.AuthUserDeserializer;
import com.cylanix.android.api.session.SessionDeserializer;
import com.cylanix.android.core.session.Session;
import com.cylanix.android.core.session.UserSession;
import com.cylanix.android.core.user.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Reads a POST sessions body, for the login and for the renewal: the session with
 * SessionDeserializer and the user with AuthUserDeserializer. Null when the body holds no session.
 */
public class JsonSessionParser implements SessionParser {
    @Override
    public final UserSession parse(String json) {
        // A fresh Gson is built on every call, so no parser state carries from one body to the
        // next.
        Gson sessionGson = new GsonBuilder().registerTypeAdapter(Session.class, new SessionDeserializer()).create();
        Session session = sessionGson.fromJson(json, Session.class);
        // Gson returns null for an empty or null body, so an empty response yields null before the
        // user is parsed.
        if (session == null) {
            return null;
        }
        Gson userGson = new GsonBuilder().registerTypeAdapter(User.class, new AuthUserDeserializer()).create();
        // The whole body is parsed a second time, now as a User. Only the session result decides
        // whether null is returned.
        User user = userGson.fromJson(json, User.class);
        return new UserSession(user, session);
    }
}
