package com.cylanix.android.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylanix.android.core.FuturePost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A cancelled delayed post never arrives; the others still do. */
@RunWith(RobolectricTestRunner.class)
public class AndroidFutureEventBusTest {

    /** Records the strings posted to it; the last one expected opens the latch. */
    public static class Receiver {
        final List<String> received = new CopyOnWriteArrayList<>();
        final CountDownLatch last = new CountDownLatch(1);

        public void onEvent(String event) {
            received.add(event);
            if (event.equals("last")) {
                last.countDown();
            }
        }
    }

    @Test
    public void cancelledDelayedPostNeverArrives() throws Exception {
        de.greenrobot.event.EventBus greenrobot = new de.greenrobot.event.EventBus();
        // One thread each, so the posts arrive in the order of their delays.
        AndroidFutureEventBus bus = new AndroidFutureEventBus(
                new AndroidEventBus(greenrobot, new ScheduledThreadPoolExecutor(1)), new ScheduledThreadPoolExecutor(1));
        Receiver receiver = new Receiver();
        bus.postSticky(receiver);

        FuturePost cancelled = bus.postDelayed("cancelled", 1000);
        bus.cancel(cancelled);
        bus.cancel(null);
        bus.postDelayed("kept", 500);
        bus.postDelayed("last", 1500);

        assertTrue(receiver.last.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("kept", "last"), receiver.received);
    }
}
