/*
 * Robolectric tests that log in with a kept session, read the issued auth token from host.server,
 * and then end the session in one of two ways. One is the drawer's log-out confirmation. The other
 * revokes the token on the server and moves to the Live tab, so the app's next request is refused.
 * Each test then checks the LoginActivity that follows and whether it shows the kick dialog.
 */
package com.cylanix.android.login;

import static com.cylanix.android.AppHost.dialog;
import static com.cylanix.android.AppHost.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log out from the drawer, and the forced log-out when the session can't be renewed. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void logOutReturnsToLoginAndEndsTheToken() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", true);
        // get(0) is the oldest token issued, the one this single login received.
        String token = host.server.issuedAuthTokens().get(0);

        home.findViewById(R.id.menu_option_logout).performClick();
        host.idle();
        assertEquals("Are you sure you want to log out?", message(dialog(home)));
        dialog(home).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        LoginActivity login = (LoginActivity) host.awaitNext();
        assertNull("no kick dialog", dialog(login));
        // The DELETE for the token can arrive after LoginActivity shows, so the test waits until
        // exactly one has been counted.
        host.await(() -> host.server.requestCount("DELETE", "sessions/" + token) == 1);
    }

    @Test
    public void revokedSessionLandsOnLoginWithTheKickDialog() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", true);
        host.server.revokeSession(host.server.issuedAuthTokens().get(0));

        // The Live tab asks for the live rosters: 401, and the renewal is refused.
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1);
        // awaitNext gives the activity that follows Home, and the kick dialog is read from it.
        AlertDialog kick = dialog(host.awaitNext());
        assertTrue(kick.isShowing());
        assertEquals("You were logged out", String.valueOf(shadowOf(kick).getTitle()));
        assertEquals("Your session has ended. Please log in again.", message(kick));
    }
}
