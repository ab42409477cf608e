/*
 * Exercises the navigation drawer of logged-in screens through AppHost. The tests open it from the
 * action bar and read the account fields, then check that those fields refresh when the app is
 * left and resumed. They also open the drawer's pages in WebViewActivity, dismiss the update
 * dialog, and log out from a contest screen. openDrawer selects the home menu item and then steps
 * the drawer's slide frame by frame on the main looper.
 */
package com.cylanix.android.home;

import static com.cylanix.android.AppHost.dialog;
import static com.cylanix.android.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;
import com.cylanix.android.login.LoginActivity;
import com.cylanix.android.webview.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

/** The drawer of the logged-in screens: account details, its pages, Update and Log out. */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void drawerShowsTheAccountAndItsNextRefresh() throws Exception {
        final Activity home = host.logIn("alex@example.com", "goalie42", false);
        openDrawer(home);
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        // The user name is awaited before any other field is read, since the drawer fills in after
        // it opens.
        host.await(() -> "alexc".equals(text(home, R.id.user_name)));
        assertEquals("$125.50", text(home, R.id.account_balance));
        assertEquals("$10", text(home, R.id.pending_bonus));
        assertEquals("340", text(home, R.id.cylanix_points));
        assertEquals("v1.0", text(home, R.id.menu_option_version));
        // A request for the user's avatar image shows the icon was fetched, not only made visible.
        host.await(() -> host.server.requestCount("images/avatars/101.png") > 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.user_icon).getVisibility());
        // The progress view is INVISIBLE once the details have arrived.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.navigation_drawer).findViewById(R.id.progress_view).getVisibility());

        // The next refresh: every 30 s, or at once when the user comes back to the app. Home's
        // first fetches are answered before the stand-in changes.
        host.awaitQuiet();
        // Three account values change on the server at once, and none may appear until the return
        // below triggers a fetch.
        host.server.setBalance("101", "1500.00");
        host.server.setPendingBonus("101", "2.50");
        host.server.setPoints("101", 1234);
        // Leaving and returning must refresh at once, instead of waiting for the 30 s timer.
        host.leaveAndReturn(home);
        // A whole-dollar balance drops its cents (1500.00 is shown as $1,500) while 2.50 keeps
        // them, and points get a thousands separator (1234 is shown as 1,234).
        host.await(() -> "$1,500".equals(text(home, R.id.account_balance)));
        assertEquals("$2.50", text(home, R.id.pending_bonus));
        assertEquals("1,234", text(home, R.id.cylanix_points));
    }

    @Test
    public void drawerPagesOpenInTheWebViewWithTheirTitleAndUrl() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        // Each row holds the menu id, the expected title, the expected URL and the expected
        // version text; only Support shows a version.
        Object[][] pages = {
                {R.id.menu_option_rules, "Rules", "https://www.fantasysports.example/rules-android", ""},
                {R.id.menu_option_transaction_history, "Transaction history", "https://www.fantasysports.example/transaction-history-android", ""},
                {R.id.menu_option_about_cylanix, "About", "https://www.fantasysports.example/about-android", ""},
                {R.id.menu_option_support, "Support", "https://www.fantasysports.example/support-android", "v1.0"},
        };
        for (Object[] page : pages) {
            home.findViewById((Integer) page[0]).performClick();
            Activity web = host.next();
            assertTrue(web instanceof WebViewActivity);
            // The title and the version text live in the action bar's custom view.
            View bar = web.getActionBar().getCustomView();
            assertEquals(page[1], ((TextView) bar.findViewById(R.id.title_text)).getText().toString());
            assertEquals(page[3], ((TextView) bar.findViewById(R.id.version_text)).getText().toString());
            // The WebView's shadow reports the last URL that was loaded.
            assertEquals(page[2], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void updateShowsItsDialogAndInstallsNothing() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        home.findViewById(R.id.menu_option_update).performClick();
        host.idle();
        AlertDialog dialog = dialog(home);
        assertEquals("A new version is available", shadowOf(dialog).getTitle().toString());
        assertEquals("Not now", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // After the positive button, the dialog must close without starting any activity and
        // without finishing Home.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        assertNull(dialog(home));
        assertNull(shadowOf(host.app).peekNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    /** The other logged-in screens add the drawer without a toggle; LoggedInActivity answers its dialogs. */
    @Test
    public void drawerOfAContestScreenShowsTheAccountAndLogsOut() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        Activity contest = host.openContest(home, 1, 0, "NHL $5K Faceoff");
        host.await(() -> "alexc".equals(text(contest, R.id.user_name)));
        contest.findViewById(R.id.menu_option_logout).performClick();
        host.idle();
        dialog(contest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logging out from the contest screen leads to LoginActivity, not back to Home.
        assertTrue(host.awaitNext() instanceof LoginActivity);
    }

    /** Taps the action bar's drawer toggle; the slide runs as the frames (computeScroll) come. */
    private static void openDrawer(Activity activity) {
        // Selecting android.R.id.home is how the action bar's drawer toggle is tapped.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Steps at most 100 frames of 16 ms, about 1.6 s, and stops once the drawer reports open.
        // computeScroll advances the slide, and idleFor runs the main looper's work that falls due
        // in each frame.
        for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(Gravity.START); frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
