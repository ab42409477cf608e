/*
 * Robolectric tests that open the login screen before each test and then drive the
 * forgotten-password dialog. requestReset taps the link, fills the form's email field and submits
 * it. awaitResultAfter waits until the latest dialog is an AlertDialog other than the one just
 * used, and returns it. Each test reads the answer's title, message and positive button from that
 * dialog, and the error test also taps Retry and counts the POSTs the server received.
 */
package com.cylanix.android.login;

import static com.cylanix.android.AppHost.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The password reset from the login screen's "forgotten password" link. */
@RunWith(RobolectricTestRunner.class)
public class ForgottenPasswordTest {
    @Rule
    public final AppHost host = new AppHost();
    private Activity login;

    @Before
    public void setUp() throws Exception {
        login = host.openLogin();
    }

    @Test
    public void knownEmailGivesTheSentDialog() throws Exception {
        AlertDialog result = requestReset("sam@example.com");
        assertEquals("We have sent password reset instructions to sam@example.com.", message(result));
    }

    @Test
    public void unknownEmailAndServerErrorGiveTheirDialogs() throws Exception {
        AlertDialog unknown = requestReset("nobody@example.com");
        assertEquals("Password reset failed", String.valueOf(shadowOf(unknown).getTitle()));
        assertEquals("We could not find an account with that email address.", message(unknown));
        unknown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The last argument limits the failure to the next single POST to password-resets. The
        // Retry below therefore reaches the server normally and gets the sent answer.
        host.server.failRoute("password-resets", 500, 1);
        AlertDialog error = requestReset("sam@example.com");
        assertEquals("Password reset failed", String.valueOf(shadowOf(error).getTitle()));
        assertEquals("Something went wrong while sending your request. Please try again.", message(error));
        assertEquals("Retry", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("We have sent password reset instructions to sam@example.com.", message(awaitResultAfter(error)));
        // Three POSTs: the unknown email, the request that failed with 500, and its retry. Each
        // attempt sends the form exactly once.
        assertEquals(3, host.server.requestCount("POST", "password-resets"));
    }

    /** Taps the link, types the email into the reset dialog, sends it and returns the answer's dialog. */
    private AlertDialog requestReset(String email) throws Exception {
        login.findViewById(R.id.forgotten_password_view).performClick();
        host.idle();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.forgotten_password_email)).setText(email);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return awaitResultAfter(form);
    }

    private AlertDialog awaitResultAfter(Dialog before) throws Exception {
        // The check compares against the dialog passed in, not only its type. The form, or the
        // failed dialog on a retry, is itself an AlertDialog and would pass an instanceof test at
        // once.
        host.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A result dialog that is already dismissed fails here, so only one still on screen counts
        // as the answer.
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }
}
