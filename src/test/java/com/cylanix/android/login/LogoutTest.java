package com.cylanix.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

/** Log out from the drawer, and the forced log-out when the session can't be renewed. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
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
    public void logOutReturnsToLoginAndEndsTheToken() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", true);
        String token = host.server.issuedAuthTokens().get(0);

        home.findViewById(R.id.menu_option_logout).performClick();
        host.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to log out?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        host.await(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        LoginActivity login = (LoginActivity) host.next();
        assertNull("no kick dialog", login.getSupportFragmentManager().findFragmentByTag("simple_dialog"));
        host.await(() -> host.server.requestCount("DELETE", "sessions/" + token) == 1);
        HttpURLConnection request = (HttpURLConnection) new URL(host.server.getBaseUrl() + "users/101").openConnection();
        request.setRequestProperty("X-Auth-Token", token);
        assertEquals(401, request.getResponseCode());
    }

    @Test
    public void revokedSessionLandsOnLoginWithTheKickDialog() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", true);
        host.server.revokeSession(host.server.issuedAuthTokens().get(0));

        // The Live tab asks for the live rosters: 401, and the renewal is refused.
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1);
        host.await(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        LoginActivity login = (LoginActivity) host.next();
        DialogFragment kick = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("simple_dialog");
        assertTrue(kick.getDialog().isShowing());
        assertEquals("You were logged out", String.valueOf(shadowOf((AlertDialog) kick.getDialog()).getTitle()));
        assertEquals("Your session has ended. Please log in again.",
                ((TextView) kick.getDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
