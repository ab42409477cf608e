/*
 * Enumerates the two logout reasons the code can carry: User and AuthFailure.
 */
package com.cylanix.android.core.events;

public enum LogoutReason {
    User,

    AuthFailure
}
