/*
 * Immutable value holding one user id, with equality, hashing and text form all derived from that
 * single id.
 */
package com.cylanix.android.core.events;

/**
 * A command representing a fetching the user details for a specific userId.
 */
public class FetchUserDetailsCmd {
    public final String userId;

    public FetchUserDetailsCmd(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FetchUserDetailsCmd that = (FetchUserDetailsCmd) o;
        // Null-safe comparison: two commands with null ids are equal, while a null and a non-null
        // id are not.
        return userId != null ? userId.equals(that.userId) : that.userId == null;

    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FetchUserDetailsCmd{" +
                "userId='" + userId + '\'' +
                '}';
    }
}
