/*
 * Adds delayed posting to EventBus; the FuturePost that postDelayed returns is the key that cancel
 * takes.
 */
package com.cylanix.android.core;

/**
 * An EventBus that can also post an event later and cancel that post.
 */
public interface FutureEventBus extends EventBus {
    /**
     * Posts the event after the delay in milliseconds; the handle cancels it.
     */
    FuturePost postDelayed(Object object, long delay);

    void cancel(FuturePost future);
}
