/*
 * Robolectric tests that log in through AppHost with or without Keep me logged in, restart the app
 * and launch it again, then check where that second launch lands. With a kept session it forwards
 * to HomeActivity. Without one it stays on the welcome screen, shows both buttons and scales its
 * background image.
 */
package com.cylanix.android.login;

import static com.cylanix.android.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.cylanix.android.AppHost;
import com.cylanix.android.home.HomeActivity;
import com.cylanix.android.live.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch (welcome screen, or Home with a kept session); Keep me logged in decides the next launch. */
@RunWith(RobolectricTestRunner.class)
public class KeepMeLoggedInTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void keptSessionOpensHomeOnTheNextLaunch() throws Exception {
        // The third argument of logIn is the Keep me logged in choice: true here, false in the
        // second test.
        host.logIn("alex@example.com", "goalie42", true);
        host.restart();

        host.launch();
        assertTrue(host.awaitNext() instanceof HomeActivity);
    }

    @Test
    public void withoutKeepMeLoggedInTheNextLaunchStaysOnWelcome() throws Exception {
        assertTrue(host.logIn("alex@example.com", "goalie42", false) instanceof HomeActivity);
        host.restart();

        Activity welcome = host.launch();
        // The launch check has answered once the app is at rest.
        host.awaitQuiet();
        // Once the app is at rest, no started activity means the launch did not forward to Home.
        assertNull(shadowOf(host.app).getNextStartedActivity());
        assertTrue(welcome instanceof WelcomeActivity);
        assertEquals("Log in", text(welcome, R.id.welcome_login_button));
        assertEquals("About", text(welcome, R.id.welcome_about));
        assertTrue(welcome.findViewById(R.id.welcome_login_button).isShown() && welcome.findViewById(R.id.welcome_about).isShown());
        // The background image is scaled to the screen's width from the first layout.
        ImageView background = (ImageView) welcome.findViewById(R.id.welcome_background);
        float[] matrix = new float[9];
        background.getImageMatrix().getValues(matrix);
        // MSCALE_X of the image matrix must equal the view width divided by the drawable's
        // intrinsic width, within 0.001. For example, a 1080-pixel view over a 540-pixel drawable
        // needs a scale of 2.0.
        assertEquals((float) background.getWidth() / background.getDrawable().getIntrinsicWidth(), matrix[Matrix.MSCALE_X], 0.001f);
    }
}
