/*
 * Static helpers that place a new drawer fragment in the activity's navigation_drawer container,
 * replacing any fragment already there, and give it a listener built from the activity.
 * attachDrawerLayout also hands the fragment the activity's DrawerLayout, which turns on its
 * toggle and close-on-select.
 */
package com.cylanix.android.home;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;

import com.cylanix.android.live.R;

public class NavigationDrawer {

    public static void show(FragmentActivity activity) {
        addFragment(activity);
    }

    public static void attachDrawerLayout(FragmentActivity activity) {
        NavigationDrawerFragment fragment = addFragment(activity);
        fragment.setDrawerLayout((DrawerLayout) activity.findViewById(R.id.drawer_layout));
    }

    private static NavigationDrawerFragment addFragment(FragmentActivity activity) {
        NavigationDrawerFragment fragment = new NavigationDrawerFragment();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.navigation_drawer, fragment, "drawer_fragment");
        // The commit runs later on the main thread, so the callbacks and drawer layout set after
        // it are in place before the fragment's onCreateView.
        transaction.commit();
        fragment.setCallbacks(new NavigationDrawerListener(activity));
        return fragment;
    }
}
