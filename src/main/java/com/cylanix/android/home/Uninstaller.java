/*
 * Prompts the user to remove another installed build of the app, or hands off to it.
 * maybeShowUninstallDialog shows a dialog at most once per instance, and only when the other
 * package is installed, the activity was not started by the hand-off, and more than a day has
 * passed since the time stored by saveDismissedTime. It also closes a visible dialog once that
 * package is gone. uninstallOrOpenSelf starts either the system uninstall screen for the target or
 * the other build's launch intent, and isPlayToSelfIntent recognises an intent from that hand-off.
 */
package com.cylanix.android.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.DialogFragment;

import com.cylanix.android.BaseActivity;
import com.cylanix.android.core.Log;
import com.cylanix.android.live.R;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import org.joda.time.DateTimeUtils;

public class Uninstaller {
    private static final String CLOSED_SOURCE_PACKAGE = "com.cylanix.android.live";
    private static final String OPEN_SOURCE_PACKAGE = "com.cylanix.android.self";
    private static final String PLAY_TO_SELF_KEY = "PLAY_TO_SELF";
    private static final String UNINSTALL_DIALOG_PREFERENCE_NAME = "UNINSTALL_DIALOG";
    private static final String DISMISSED_TIME_KEY = "DISMISSED_TIME";
    /**
     * 86,400,000 fits in an int, so the int multiplication does not overflow before widening to
     * long.
     */
    private static final long MILLIS_PER_DAY = 1000 * 60 * 60 * 24;

    private final PackageManager packageManager;
    private final BaseActivity activity;
    private final SharedPreferences preferences;

    private String targetPackage;
    private DialogFragment dialog;
    /**
     * Limits the dialog to one showing per Uninstaller instance, even after it is dismissed.
     */
    private boolean dialogShown = false;

    public Uninstaller(final BaseActivity activity) {
        this.activity = activity;
        preferences = activity.getSharedPreferences(UNINSTALL_DIALOG_PREFERENCE_NAME, Context.MODE_PRIVATE);
        packageManager = activity.getPackageManager();
    }

    public final void maybeShowUninstallDialog() {
        // A visible dialog whose target package is gone is dismissed. If the package is still
        // installed, control falls to the else branch, where dialogShown blocks a second showing.
        if (dialog != null
                && dialog.isVisible()
                && !isPackageInstalled(targetPackage)) {
            dialog.dismiss();
        } else if (!activity.getIntent().getBooleanExtra(PLAY_TO_SELF_KEY, false)) {
            // The package to look for is the other build of the app
            targetPackage = "play".equals("self") ? CLOSED_SOURCE_PACKAGE : OPEN_SOURCE_PACKAGE;
            if (isPackageInstalled(targetPackage)) {
                // The default of 0 means a dialog that was never dismissed always passes the
                // one-day check. Example: dismissed at time T, it shows again only once now
                // exceeds T + 86,400,000; at exactly one day it still does not.
                long dismissedTime = preferences.getLong(DISMISSED_TIME_KEY, 0l);
                if (DateTimeUtils.currentTimeMillis() - dismissedTime > MILLIS_PER_DAY && !dialogShown) {
                    dialogShown = true;
                    dialog = SimpleDialogFragment.createBuilder(activity, activity.getSupportFragmentManager())
                            .setTitle(activity.getString(R.string.uninstall_dialog_title))
                            .setMessage(activity.getString(R.string.uninstall_dialog_message))
                            .setRequestCode(HomeActivity.UNINSTALL_DIALOG)
                            .setPositiveButtonText(activity.getString(R.string.uninstall_dialog_positive))
                            .setNegativeButtonText(activity.getString(R.string.uninstall_dialog_negative))
                            .show();
                }
            }
        }
    }

    public final void uninstallOrOpenSelf() {
        if ("play".equals("self")) {
            if (targetPackage != null && isPackageInstalled(targetPackage)) {
                final Uri packageUri = Uri.parse("package:" + targetPackage);
                final Intent removeIntent = new Intent(Intent.ACTION_DELETE, packageUri);
                activity.startActivity(removeIntent);
            }
        } else {
            final Intent intent = packageManager.getLaunchIntentForPackage(OPEN_SOURCE_PACKAGE);
            // This extra is what maybeShowUninstallDialog and isPlayToSelfIntent check, so an
            // activity using this class and started by this intent skips the dialog.
            intent.putExtra(PLAY_TO_SELF_KEY, true);
            activity.startActivity(intent);
        }
    }

    @SuppressLint("CommitPrefEdits")
    public final void saveDismissedTime() {
        // commit writes synchronously, so the time is stored before the next
        // maybeShowUninstallDialog reads it.
        preferences.edit().putLong(DISMISSED_TIME_KEY, DateTimeUtils.currentTimeMillis()).commit();
    }

    private boolean isPackageInstalled(final String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed; the
            // flag only adds metadata to the result, which is discarded.
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.getLogger();
            return false;
        }
    }

    public static boolean isPlayToSelfIntent(final Intent intent) {
        return intent.getBooleanExtra(PLAY_TO_SELF_KEY, false);
    }
}
