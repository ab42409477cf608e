/*
 * Fills a fragment's @Inject fields from the application's object graph as soon as the fragment is
 * attached to an activity.
 */
package com.cylanix.android;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Injects the fragment when it is attached, before its views are created.
 */
public class BaseFragment extends Fragment {
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        CylaNixApplication.get(activity).inject(this);
    }
}
