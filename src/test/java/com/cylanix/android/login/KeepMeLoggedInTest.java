package com.cylanix.android.login;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.cylanix.android.AppHost;
import com.cylanix.android.core.events.UserIsNotLoggedInEvent;
import com.cylanix.android.home.HomeActivity;
import com.cylanix.android.live.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Keep me logged in decides the next launch; the kept session survives a restart of the app. */
@RunWith(RobolectricTestRunner.class)
public class KeepMeLoggedInTest {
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
    public void keptSessionOpensHomeOnTheNextLaunch() throws Exception {
        host.logIn("alex@example.com", "goalie42", true);
        restart();

        host.launch();
        host.await(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        assertTrue(host.next() instanceof HomeActivity);
    }

    @Test
    public void withoutKeepMeLoggedInTheNextLaunchStaysOnWelcome() throws Exception {
        host.launch().findViewById(R.id.welcome_login_button).performClick();
        Activity login = host.next();
        ((EditText) login.findViewById(R.id.email)).setText("alex@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("goalie42");
        // The user turns the switch on, then off again.
        login.findViewById(R.id.keep_me_logged_in).performClick();
        login.findViewById(R.id.keep_me_logged_in).performClick();
        login.findViewById(R.id.log_in_button).performClick();
        host.await(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        assertTrue(host.next() instanceof HomeActivity);
        restart();
        final LaunchDecision decision = new LaunchDecision();
        de.greenrobot.event.EventBus.getDefault().register(decision);

        assertTrue(host.launch() instanceof WelcomeActivity);
        host.await(() -> decision.notLoggedIn);
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    /** Tells when the launch check has answered "not logged in". */
    public static class LaunchDecision {
        volatile boolean notLoggedIn;

        public void onEvent(UserIsNotLoggedInEvent event) {
            notLoggedIn = true;
        }
    }

    /** A new run of the app over the same files: a fresh bus and a fresh object graph. */
    private void restart() throws Exception {
        Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        host.app.onCreate();
    }
}
