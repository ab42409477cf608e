/*
 * Adds cancellable delayed posting on top of another core EventBus and forwards every other call
 * to it unchanged. postDelayed schedules a task on the executor and stores its future in
 * pendingPosts under a new FuturePost handle. The task removes its own entry before posting, and
 * cancel removes the entry and cancels the future without interrupting it.
 */
package com.cylanix.android.handlers;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.FuturePost;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AndroidFutureEventBus implements FutureEventBus {

    /**
     * Concurrent because the executor thread removes entries while postDelayed and cancel add and
     * remove them from caller threads.
     */
    final ConcurrentHashMap<FuturePost, ScheduledFuture> pendingPosts = new ConcurrentHashMap<FuturePost, ScheduledFuture>();
    final EventBus eventBus;
    private final ScheduledExecutorService executor;

    public AndroidFutureEventBus(
            final EventBus eventBus,
            final ScheduledExecutorService executor) {
        this.eventBus = eventBus;
        this.executor = executor;
    }

    /**
     * delay is in milliseconds; for example, 5000 hands the object to eventBus.post about five
     * seconds later.
     */
    @Override
    public final FuturePost postDelayed(final Object object, final long delay) {
        final FuturePost post = new FuturePost();
        final ScheduledFuture future = executor.schedule(new Runnable() {
            @Override
            public void run() {
                pendingPosts.remove(post);
                // Goes through the wrapped bus's post, so any queuing that bus does is added on
                // top of the delay.
                eventBus.post(object);
            }
        }, delay, TimeUnit.MILLISECONDS);

        // The handle returned below is what callers pass to cancel to stop this post.
        pendingPosts.put(post, future);
        return post;
    }

    @Override
    public final void cancel(FuturePost post) {
        // Null handles are ignored, and so are handles whose task has already started or been
        // cancelled, also when the task starts between the check and the removal.
        if (post != null && pendingPosts.containsKey(post)) {
            ScheduledFuture future = pendingPosts.remove(post);
            if (future != null) {
                // false lets a task that has already begun run to the end instead of interrupting
                // it.
                future.cancel(false);
            }
        }
    }

    /**
     * These forwards add nothing, so only posts made through postDelayed can be cancelled.
     */
    @Override
    public final void postImmediately(Object object) {
        eventBus.postImmediately(object);
    }

    @Override
    public final void post(Object object) {
        eventBus.post(object);
    }

    @Override
    public final void postSticky(Object object) {
        eventBus.postSticky(object);
    }

    @Override
    public final <T> T getStickyEvent(Class<T> eventBusClazz) {
        return eventBus.getStickyEvent(eventBusClazz);
    }

    @Override
    public final void register(Object object) {
        eventBus.register(object);
    }

    @Override
    public final void registerSticky(Object object) {
        eventBus.registerSticky(object);
    }

    @Override
    public final void unregister(Object object) {
        eventBus.unregister(object);
    }

    @Override
    public final void removeStickyEvent(Class clazz) {
        eventBus.removeStickyEvent(clazz);
    }
}
