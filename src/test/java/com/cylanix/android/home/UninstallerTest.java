package com.cylanix.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.cylanix.android.AppHost;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** The prompt to switch to the other build (request code 3) when that build is installed. */
@RunWith(RobolectricTestRunner.class)
public class UninstallerTest {
    private static final String OTHER_BUILD = "com.cylanix.android.self";
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private AppHost host;
    private ShadowPackageManager packageManager;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        packageManager = shadowOf(host.app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = OTHER_BUILD;
        packageManager.installPackage(info);
        ComponentName launcher = new ComponentName(OTHER_BUILD, "com.cylanix.android.login.WelcomeActivity");
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
    }

    @After
    public void tearDown() throws Exception {
        DateTimeUtils.setCurrentMillisSystem();
        host.stop();
    }

    @Test
    public void promptOnTheWelcomeScreenOpensTheOtherBuild() throws Exception {
        Activity welcome = host.launch();
        AlertDialog dialog = dialog(welcome);
        assertEquals("Another version is installed", shadowOf(dialog).getTitle().toString());
        assertEquals("You have two versions of this app installed. Would you like to open the other one?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        Intent opened = shadowOf(host.app).getNextStartedActivity();
        assertEquals(new ComponentName(OTHER_BUILD, "com.cylanix.android.login.WelcomeActivity"), opened.getComponent());
        assertTrue(opened.getBooleanExtra("PLAY_TO_SELF", false));
        // Once per screen: coming back from the other build does not ask again.
        leaveAndReturn(welcome);
        assertNull(dialog(welcome));
    }

    @Test
    public void dismissedOnHomeThePromptStaysAwayForADay() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        assertTrue(home instanceof HomeActivity);
        dialog(home).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.idle();
        assertNull(dialog(home));
        leaveAndReturn(home);
        assertNull(dialog(home));
        assertNull(dialog(host.launch()));

        DateTimeUtils.setCurrentMillisOffset(DAY + 1000);
        assertTrue(dialog(host.launch()).isShowing());
    }

    @Test
    public void promptIsSkippedFromTheOtherBuildAndClosesOnceThatBuildIsGone() throws Exception {
        Intent fromOtherBuild = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        assertNull(dialog(host.start(fromOtherBuild.putExtra("PLAY_TO_SELF", true))));

        Activity welcome = host.launch();
        assertTrue(dialog(welcome).isShowing());
        packageManager.deletePackage(OTHER_BUILD);
        leaveAndReturn(welcome);
        assertNull(dialog(welcome));
    }

    private static AlertDialog dialog(Activity activity) {
        DialogFragment fragment = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("simple_dialog");
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    /** The user leaves the app and comes back to the same screen. */
    private void leaveAndReturn(Activity activity) {
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        host.idle();
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        host.idle();
    }
}
