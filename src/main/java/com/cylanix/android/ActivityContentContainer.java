/*
 * Tells BaseActivity which ViewGroup to inflate an activity's layout into, and BaseActivity asks
 * for it right after injection.
 */
package com.cylanix.android;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Where an activity's layout goes.
 */
public interface ActivityContentContainer {
    ViewGroup get(Activity activity);

    /**
     * The activity's own content view.
     */
    ActivityContentContainer DEFAULT = new ActivityContentContainer() {
        @Override
        public ViewGroup get(Activity activity) {
            return (ViewGroup) activity.findViewById(android.R.id.content);
        }
    };
}
