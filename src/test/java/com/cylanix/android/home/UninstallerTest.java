/*
 * Robolectric tests of the dialog that offers to open the other installed build. setUp registers
 * the other build's package with the shadow package manager before each test, together with an
 * activity that answers MAIN/LAUNCHER, so the app can find that build when it starts. The tests
 * drive the app through the AppHost rule and read the latest dialog and the started intents. They
 * check whether the prompt comes back after leaving and returning, after a day has passed, or once
 * the package is removed. tearDown puts back the system clock that one test moves with Joda-Time.
 */
package com.cylanix.android.home;

import static com.cylanix.android.AppHost.dialog;
import static com.cylanix.android.AppHost.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.cylanix.android.AppHost;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** The prompt to switch to the other build (request code 3) when that build is installed. */
@RunWith(RobolectricTestRunner.class)
public class UninstallerTest {
    private static final String OTHER_BUILD = "com.cylanix.android.self";
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. The day test adds it to Joda's
     * clock.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Rule
    public final AppHost host = new AppHost();
    private ShadowPackageManager packageManager;

    @Before
    public void setUp() throws Exception {
        packageManager = shadowOf(host.app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = OTHER_BUILD;
        packageManager.installPackage(info);
        // Gives the other build an activity with an ACTION_MAIN / CATEGORY_LAUNCHER filter, the
        // kind of entry Android's launch-intent lookup resolves. The first test expects the prompt
        // to open exactly this component.
        ComponentName launcher = new ComponentName(OTHER_BUILD, "com.cylanix.android.login.WelcomeActivity");
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
    }

    @After
    public void tearDown() {
        // Returns Joda's clock to system time after the day test's offset, so later tests see the
        // real clock. It runs even when an assertion has failed.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void promptOnTheWelcomeScreenOpensTheOtherBuild() throws Exception {
        Activity welcome = host.launch();
        AlertDialog dialog = dialog(welcome);
        assertEquals("Another version is installed", shadowOf(dialog).getTitle().toString());
        assertEquals("You have two versions of this app installed. Would you like to open the other one?",
                message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        Intent opened = shadowOf(host.app).getNextStartedActivity();
        assertEquals(new ComponentName(OTHER_BUILD, "com.cylanix.android.login.WelcomeActivity"), opened.getComponent());
        // The started intent carries PLAY_TO_SELF=true. The third test shows that a launch with
        // this extra gets no prompt, so the two builds don't keep prompting each other.
        assertTrue(opened.getBooleanExtra("PLAY_TO_SELF", false));
        // Once per screen: coming back from the other build does not ask again.
        host.leaveAndReturn(welcome);
        assertNull(dialog(welcome));
    }

    @Test
    public void dismissedOnHomeThePromptStaysAwayForADay() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        // A tap on the negative button keeps the prompt away on Home, after leaving and returning,
        // and on a new launch, until the clock passes one day.
        dialog(home).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.idle();
        assertNull(dialog(home));
        host.leaveAndReturn(home);
        assertNull(dialog(home));
        assertNull(dialog(host.launch()));

        // Moves Joda's clock to just over a day ahead (86,400,000 + 1,000 = 86,401,000 ms), so a
        // fresh launch is past the day and shows the prompt again.
        DateTimeUtils.setCurrentMillisOffset(DAY + 1000);
        assertTrue(dialog(host.launch()).isShowing());
    }

    @Test
    public void promptIsSkippedFromTheOtherBuildAndClosesOnceThatBuildIsGone() throws Exception {
        // Starts this app the way the prompt starts the other build: its launch intent with
        // PLAY_TO_SELF set. No dialog may appear.
        Intent fromOtherBuild = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        assertNull(dialog(host.start(fromOtherBuild.putExtra("PLAY_TO_SELF", true))));

        Activity welcome = host.launch();
        assertTrue(dialog(welcome).isShowing());
        // With the package deleted while the prompt is open, the prompt is gone after leaving and
        // returning.
        packageManager.deletePackage(OTHER_BUILD);
        host.leaveAndReturn(welcome);
        assertNull(dialog(welcome));
    }
}
