/*
 * Robolectric tests of the login screen opened through AppHost. submit types the email and
 * password, taps Log in and lets the main looper run. assertDialog then checks the latest dialog's
 * title, message and positive button, and returns the dialog so a test can click it. When the
 * answer comes from the server (wrong password, a one-off 500), the test first waits with
 * host.await for an AlertDialog. host.server's request counts show whether a request was sent at
 * all.
 */
package com.cylanix.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.cylanix.android.AppHost;
import com.cylanix.android.home.HomeActivity;
import com.cylanix.android.live.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Log in, its checks and dialogs, and the password toggle, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final AppHost host = new AppHost();
    /**
     * Set by each test that opens the login screen. submit reads its fields, so submit must not
     * run before it is set.
     */
    private Activity login;

    @Test
    public void rightPasswordReachesHome() throws Exception {
        assertTrue(host.logIn("alex@example.com", "goalie42", false) instanceof HomeActivity);
    }

    @Test
    public void emailPasswordAndConnectionAreCheckedBeforeSending() throws Exception {
        login = host.openLogin();
        EditText email = login.findViewById(R.id.email);
        EditText password = login.findViewById(R.id.password);

        // The fields are checked in order. An empty email gives the email error. With a valid
        // email that error is cleared, and the empty password gets "This field is required".
        submit("", "goalie42");
        assertEquals("Please enter a valid email address", String.valueOf(email.getError()));
        submit("alex@example.com", "");
        assertNull(email.getError());
        assertEquals("This field is required", String.valueOf(password.getError()));

        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees the device as offline and shows the No
        // connection dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submit("alex@example.com", "goalie42");
        assertDialog("No connection", "Please check your internet connection and try again.", "OK");
        // The count covers all three submits. Neither the field errors nor the offline check let a
        // POST sessions leave the app.
        assertEquals(0, host.server.requestCount("POST", "sessions"));
    }

    @Test
    public void wrongPasswordGivesTheAuthenticationDialog() throws Exception {
        login = host.openLogin();
        submit("alex@example.com", "goalie43");
        // The server's answer arrives after submit's idle, so the test waits until the latest
        // dialog is an AlertDialog.
        host.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertDialog("Log in failed", "Your email or password is incorrect.", "OK");
        // The fragment tagged ProgressDialog must be removed once the failure dialog shows.
        assertNull("progress is hidden", ((LoginActivity) login).getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
    }

    @Test
    public void serverErrorOffersRetryWhichResends() throws Exception {
        // Only the first POST sessions fails with 500. The second, sent by Retry, succeeds, which
        // gives the count of 2 below.
        host.server.failRoute("sessions", 500, 1);
        login = host.openLogin();
        submit("alex@example.com", "goalie42");
        host.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = assertDialog("Log in failed", "Something went wrong while logging you in. Please try again.", "Retry");

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(host.awaitNext() instanceof HomeActivity);
        assertEquals(2, host.server.requestCount("POST", "sessions"));
    }

    @Test
    public void passwordToggleShowsAndHidesTheText() throws Exception {
        login = host.openLogin();
        EditText password = login.findViewById(R.id.password);
        TextView toggle = login.findViewById(R.id.password_switch);
        // Both types share TYPE_CLASS_TEXT and differ only in the variation: PASSWORD when hidden,
        // VISIBLE_PASSWORD when shown.
        int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        int shown = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        assertEquals(hidden, password.getInputType());
        assertEquals("Show", toggle.getText().toString());

        toggle.performClick();
        assertEquals(shown, password.getInputType());
        assertEquals("Hide", toggle.getText().toString());

        toggle.performClick();
        assertEquals(hidden, password.getInputType());
        assertEquals("Show", toggle.getText().toString());
    }

    private void submit(String email, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.log_in_button).performClick();
        // Runs queued main-thread work, so field errors and the no-connection dialog exist before
        // the caller asserts.
        host.idle();
    }

    /**
     * Fails unless the latest dialog is showing. The cast fails too when that dialog is not an
     * AlertDialog.
     */
    private static AlertDialog assertDialog(String title, String message, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AlertDialog alert = (AlertDialog) dialog;
        assertEquals(title, String.valueOf(shadowOf(alert).getTitle()));
        assertEquals(message, AppHost.message(alert));
        assertEquals(button, alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        return alert;
    }
}
