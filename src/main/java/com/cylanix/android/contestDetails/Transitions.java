/*
 * Wraps Activity.overridePendingTransition with three screen-change animations, all taken from
 * platform animation resources.
 */
package com.cylanix.android.contestDetails;

import android.app.Activity;

/**
 * Window animations for screen changes. Each call must follow the startActivity or finish it
 * animates.
 */
public final class Transitions {

    private Transitions() {
    }

    /**
     * Cross-fades from the current screen to the one just started.
     */
    public static void applyFadeTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Fades out a modal screen that is closing, over the screen below it.
     */
    public static void applyModalClose(Activity activity) {
        // 0 gives the screen underneath no enter animation, so only the closing screen fades.
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * Slides a finishing screen out to the right, revealing the previous one.
     */
    public static void finishTransition(Activity activity) {
        // slide_in_left brings the previous screen in from the left while this one leaves to the
        // right.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
