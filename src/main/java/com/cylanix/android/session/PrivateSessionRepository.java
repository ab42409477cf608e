/*
 * Keeps the signed-in user session cached in memory and persists it as JSON through FileIO,
 * reloading it from that file only when the cache is null. getCurrentSession never returns null:
 * with nothing cached or stored it builds a blank UserSession, and isUserStored and
 * isAuthenticated read fields from whatever it returns. clearSession drops the cache and writes an
 * empty string, so the next read falls back to the blank session. The remember-me flag lives
 * separately in KeyValueStore and is not touched by save or clear.
 */
package com.cylanix.android.session;

import com.cylanix.android.KeyValueStore;
import com.cylanix.android.core.login.FileIO;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.session.Session;
import com.cylanix.android.core.session.UserSession;
import com.cylanix.android.core.user.User;
import com.google.gson.Gson;

public class PrivateSessionRepository implements SessionRepository {

    private static final String STORE_FILE_SESSION = "fan.duel.auth.store";
    private static final String STORE_KEY_LOGGED_IN = "KEEP_LOGGED_IN";

    private final FileIO fileIO;
    private final KeyValueStore keyValueStore;

    private UserSession session = null;

    public PrivateSessionRepository(FileIO fileIO, KeyValueStore keyValueStore) {
        this.fileIO = fileIO;
        this.keyValueStore = keyValueStore;
    }

    @Override
    public final void saveSession(UserSession userSession) {
        session = userSession;
        saveToStore(new Gson().toJson(userSession));
    }

    @Override
    public final UserSession getCurrentSession() {
        if (session == null) {
            // Only the first read after construction or clearSession reads the file; later calls
            // return the cached object.
            session = new Gson().fromJson(fileIO.readFile(STORE_FILE_SESSION), UserSession.class);
        }
        if (session == null) {
            // Gson yields null for an empty or missing stored value, so callers always get an
            // object whose fields they can read.
            session = new UserSession(new User(), new Session());
        }
        return session;
    }

    @Override
    public final boolean isUserStored(String userId) {
        return getCurrentSession().userId.equals(userId);
    }

    @Override
    public final void clearSession() {
        session = null;
        saveToStore("");
    }

    @Override
    public final boolean isAuthenticated() {
        return getCurrentSession().authToken.length() > 0;
    }

    @Override
    public final boolean isSessionValid() {
        // Defaults to false when the flag was never written.
        return keyValueStore.getBoolean(STORE_KEY_LOGGED_IN, false);
    }

    @Override
    public final void setRememberMe(boolean rememberMe) {
        keyValueStore.edit().putBoolean(STORE_KEY_LOGGED_IN, rememberMe).apply();
    }

    private void saveToStore(String sessionJson) {
        fileIO.writeFile(STORE_FILE_SESSION, sessionJson);
    }
}
