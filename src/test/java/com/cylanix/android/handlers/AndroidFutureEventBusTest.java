/*
 * Checks that AndroidFutureEventBus drops a delayed post once it is cancelled and still delivers
 * the others. It wraps an EventBus proxy that records each posted event, plus a one-thread
 * ScheduledThreadPoolExecutor. Instead of waiting an hour, the test runs the executor's queued
 * tasks by hand and then shuts the executor down.
 */
package com.cylanix.android.handlers;

import static org.junit.Assert.assertEquals;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.FuturePost;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/** A cancelled delayed post never arrives; the others still do. */
public class AndroidFutureEventBusTest {

    @Test
    public void cancelledDelayedPostNeverArrives() {
        List<Object> posted = new ArrayList<>();
        EventBus bus = (EventBus) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{EventBus.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("post")) {
                        posted.add(args[0]);
                    }
                    return null;
                });
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        AndroidFutureEventBus futureBus = new AndroidFutureEventBus(bus, executor);

        // 3600000 ms is one hour, far longer than the test runs, so nothing fires by itself.
        FuturePost cancelled = futureBus.postDelayed("cancelled", 3600000);
        futureBus.postDelayed("kept", 3600000);
        futureBus.cancel(cancelled);
        // A null cancel must be accepted and must have no effect on the kept post.
        futureBus.cancel(null);
        // Their hour has come: the executor's tasks run (a cancelled one does nothing).
        for (Runnable task : executor.getQueue().toArray(new Runnable[0])) {
            task.run();
        }
        // shutdownNow stops the worker thread, so it does not outlive the test.
        executor.shutdownNow();

        assertEquals(List.of("kept"), posted);
    }
}
