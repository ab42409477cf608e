/*
 * Wraps one caller-supplied greenrobot bus and one scheduled executor. Each method forwards to the
 * greenrobot method of the same name, so subscribers added through register or registerSticky get
 * events from both the queued path and the direct path. Queued posts are only tasks waiting on the
 * executor, so an object passed to postImmediately after an earlier post call can reach
 * subscribers first.
 */
package com.cylanix.android.handlers;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.Log;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Adapts the core EventBus interface onto a greenrobot EventBus. Post and postSticky are handed to
 * the executor, and every other call runs on the caller's thread.
 */
public class AndroidEventBus implements EventBus {

    /**
     * Log tag taken from the class's simple name.
     */
    static final String TAG = AndroidEventBus.class.getSimpleName();

    private final ScheduledExecutorService executor;
    /**
     * Package-visible delegate that every method forwards to.
     */
    final de.greenrobot.event.EventBus eventBus;

    public AndroidEventBus(
            final de.greenrobot.event.EventBus eventBus,
            final ScheduledExecutorService executor) {
        this.eventBus = eventBus;
        this.executor = executor;
    }

    /**
     * Calls the delegate directly, so delivery starts on the caller's thread before this method
     * returns.
     */
    @Override
    public final void postImmediately(final Object object) {
        Log.getLogger();
        // the message is built but not logged
        new StringBuilder("Imme ").append(object);
        eventBus.post(object);
    }

    @Override
    public final void post(final Object object) {
        // A zero delay still queues the task, so post returns at once. If the executor has been
        // shut down, schedule throws RejectedExecutionException here on the caller's thread.
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                Log.getLogger();
                new StringBuilder("Post ").append(object);
                eventBus.post(object);
            }
        }, 0, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void postSticky(final Object object) {
        // As with post, this is queued with zero delay and does not run on the caller's
        // thread.
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                Log.getLogger();
                new StringBuilder("Stik ").append(object);
                eventBus.postSticky(object);
            }
        }, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Read straight from the delegate, so a sticky event whose postSticky task has not yet run is
     * not returned.
     */
    @Override
    public final <T> T getStickyEvent(Class<T> eventBusClazz) {
        return eventBus.getStickyEvent(eventBusClazz);
    }

    /**
     * object must not be null, because getClass() is called on it before registering; the same
     * holds for registerSticky and unregister.
     */
    @Override
    public final void register(Object object) {
        Log.getLogger();
        new StringBuilder("Regi ").append(object.getClass().getSimpleName()).append(object);
        eventBus.register(object);
    }

    @Override
    public final void registerSticky(Object object) {
        Log.getLogger();
        new StringBuilder("Regi ").append(object.getClass().getSimpleName()).append(object);
        eventBus.registerSticky(object);
    }

    @Override
    public final void unregister(Object object) {
        Log.getLogger();
        new StringBuilder("Unrg ").append(object.getClass().getSimpleName()).append(object);
        eventBus.unregister(object);
    }

    @Override
    public final void removeStickyEvent(Class clazz) {
        eventBus.removeStickyEvent(clazz);
    }
}
