package com.cylanix.android.home;

import static com.cylanix.android.home.HomeTabsTest.firstRow;
import static com.cylanix.android.home.HomeTabsTest.page;
import static com.cylanix.android.home.HomeTabsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * CylaNixService's refresh while Home is up: the FutureEventBus's delayed posts are run as when
 * their 30 s have passed (no test waits for them).
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundRefreshTest {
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
    public void refreshShowsTheStandInsChangesAndStopsAfterLogout() throws Exception {
        ActivityController<HomeActivity> controller = logIn(host.launch(), "alex@example.com", "goalie42");
        Activity home = controller.get();
        // the refreshes of the user details, the upcoming rosters and the announcements
        host.await(() -> "NHL Friday $2 50/50".equals(text(firstRow(page(home, 0)), R.id.name_text_view)) && pendingPosts() >= 3);
        host.server.setFixtureLive("3401", 1, "PT20M0S");
        host.server.setBalance("101", "99.50");
        runPendingPosts();
        host.await(() -> "NBA $2.5K Thursday Shootout".equals(text(firstRow(page(home, 0)), R.id.name_text_view)));
        host.await(() -> "3".equals(text(home, R.id.upcoming_tab_count)) && "5".equals(text(home, R.id.live_tab_count))
                && "$99.50".equals(text(home, R.id.account_balance)));

        home.findViewById(R.id.menu_option_logout).performClick();
        host.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.await(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        Activity login = host.next();
        // The login screen clears the task: Home goes, and the service with its last bound screen.
        controller.pause().stop().destroy();
        host.idle();
        assertTrue(shadowOf(host.app).getBoundServiceConnections().isEmpty());
        host.server.resetCounters();
        runPendingPosts();
        // By the time the next user's Home has loaded, nothing has been asked for alex.
        Activity samHome = logIn(login, "sam@example.com", "slapshot7").get();
        host.await(() -> "2".equals(text(samHome, R.id.live_tab_count)));
        for (String request : host.server.requestLog()) {
            assertFalse(request, request.matches("\\w+ (users/101|rosters/20\\d)\\b.*"));
        }
    }

    @Test
    public void errorViewStaysThroughUserRefreshesUntilTheRostersLoad() throws Exception {
        host.server.failRoute("users/101/rosters", 500);
        Activity home = logIn(host.launch(), "alex@example.com", "goalie42").get();
        View upcoming = page(home, 0);
        View error = upcoming.findViewById(R.id.roster_entries_error);
        host.await(() -> error.getVisibility() == View.VISIBLE && pendingPosts() >= 3);
        assertEquals("Your entries could not be loaded.", text(upcoming, R.id.roster_entries_error));
        host.server.setFixtureLive("3401", 1, "PT20M0S");
        runPendingPosts();
        host.await(() -> "$20.00".equals(text(upcoming, R.id.upcoming_contests_summary_entry_fees_value)));
        assertEquals(View.VISIBLE, error.getVisibility());

        host.server.clearFailures();
        runPendingPosts();
        host.await(() -> "NBA $2.5K Thursday Shootout".equals(text(firstRow(upcoming), R.id.name_text_view)));
        assertEquals(View.GONE, error.getVisibility());
    }

    /** Logs in from the welcome screen and starts Home keeping its controller, so the test can close it. */
    private ActivityController<HomeActivity> logIn(Activity screen, String email, String password) throws Exception {
        if (screen.findViewById(R.id.email) == null) {
            screen.findViewById(R.id.welcome_login_button).performClick();
            screen = host.next();
        }
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.log_in_button).performClick();
        host.await(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(host.app).getNextStartedActivity()).setup();
        host.idle();
        return home;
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
        int pending = 0;
        for (Runnable post : delayedPosts().getQueue()) {
            pending += ((RunnableScheduledFuture<?>) post).isCancelled() ? 0 : 1;
        }
        return pending;
    }

    /** Runs now the delayed posts that are pending, as when their time comes. */
    private void runPendingPosts() throws Exception {
        ScheduledThreadPoolExecutor executor = delayedPosts();
        for (Runnable post : executor.getQueue().toArray(new Runnable[0])) {
            if (executor.remove(post)) {
                post.run();
            }
        }
    }
}
