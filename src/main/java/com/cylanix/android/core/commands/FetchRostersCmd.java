/*
 * Immutable command carrying a user id and a roster status; both are exposed only through final
 * getters and are never checked for null.
 */
package com.cylanix.android.core.commands;

/**
 * Fetches a user's rosters of one status ("upcoming", "live" ...).
 */
public class FetchRostersCmd {
    private final String userId;
    private final String rosterStatus;

    public FetchRostersCmd(String userId, String rosterStatus) {
        this.userId = userId;
        this.rosterStatus = rosterStatus;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getRosterStatus() {
        return rosterStatus;
    }
}
