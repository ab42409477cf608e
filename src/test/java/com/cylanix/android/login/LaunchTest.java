package com.cylanix.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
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
    public void launcherShowsWelcomeScreenWhenNoSessionIsKept() throws Exception {
        Activity activity = host.launch();
        assertTrue(activity instanceof WelcomeActivity);
        assertEquals("Log in", ((TextView) activity.findViewById(R.id.welcome_login_button)).getText().toString());
        assertEquals("About", ((TextView) activity.findViewById(R.id.welcome_about)).getText().toString());
    }
}
