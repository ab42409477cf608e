/*
 * Implements MessageHandler on an Android Handler: postWithTimeout delays each runnable by a fixed
 * 30000 ms on the handler's looper, and removeCallbacks drops it if it has not yet run.
 */
package com.cylanix.android.handlers;

import android.os.Handler;

public class AndroidMessageHandler implements MessageHandler {

    private final Handler handler;

    public AndroidMessageHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void postWithTimeout(final Runnable runnable) {
        final int TIMEOUT = 30000; //30s
        handler.postDelayed(runnable, TIMEOUT);
    }

    @Override
    public final void removeCallbacks(final Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
