package com.cylanix.android.announcements;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Home's banner: the stand-in's android announcement, refreshed by the service. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementBannerTest {
    /** Longer than one line of the banner, so it collapses to one line and expands to all of it. */
    private static final String MESSAGE = "Entries close when the first game of a slate starts: set your lineups"
            + " early, since every lineup locks with its slate and late swaps are not possible. Scores update"
            + " every 30 seconds while games are live, and settled contests pay out within the hour. Contact"
            + " support from the menu if a contest looks wrong to you.";

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    @Test
    public void homeShowsTheAndroidAnnouncementWhichExpandsAndCollapses() throws Exception {
        host.server.clearAnnouncements();
        host.server.addAnnouncement("8", "Apple Watch support has arrived.", "ios");
        host.server.addAnnouncement("9", MESSAGE, "web", "android");
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        View banner = home.findViewById(R.id.announcement_view);
        TextView text = (TextView) home.findViewById(R.id.announcement_text_view);
        host.await(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(MESSAGE, text.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.arrow_image).getVisibility());
        assertEquals(1, text.getMaxLines());
        banner.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        banner.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, text.getMaxLines());
    }

    @Test
    public void bannerGoesWhenTheStandInHasNoAndroidAnnouncementLeft() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        View banner = home.findViewById(R.id.announcement_view);
        host.await(() -> banner.getVisibility() == View.VISIBLE && pendingPosts() > 0);
        host.server.clearAnnouncements();
        host.server.addAnnouncement("8", "Apple Watch support has arrived.", "ios");
        runPendingPosts();
        host.await(() -> banner.getVisibility() == View.GONE);
    }

    /** The executor of the app's FutureEventBus, which holds the delayed posts. */
    private ScheduledThreadPoolExecutor delayedPosts() throws Exception {
        Field bus = host.app.getClass().getDeclaredField("eventBus");
        bus.setAccessible(true);
        Object futureEventBus = bus.get(host.app);
        Field executor = futureEventBus.getClass().getDeclaredField("executor");
        executor.setAccessible(true);
        return (ScheduledThreadPoolExecutor) executor.get(futureEventBus);
    }

    private int pendingPosts() throws Exception {
        return delayedPosts().getQueue().size();
    }

    /** Runs now the delayed posts that are pending (the 30 s refreshes), as when their time comes. */
    private void runPendingPosts() throws Exception {
        ScheduledThreadPoolExecutor executor = delayedPosts();
        for (Runnable post : executor.getQueue().toArray(new Runnable[0])) {
            if (executor.remove(post)) {
                post.run();
            }
        }
    }
}
