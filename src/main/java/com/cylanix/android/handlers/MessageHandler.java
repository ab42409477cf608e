/*
 * Contract for posting a runnable with a timeout and removing it again before it runs.
 */
package com.cylanix.android.handlers;

public interface MessageHandler {
    void postWithTimeout(final Runnable runnable);
    void removeCallbacks(final Runnable runnable);
}
