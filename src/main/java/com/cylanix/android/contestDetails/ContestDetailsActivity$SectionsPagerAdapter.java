package com.cylanix.android.contestDetails;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.cylanix.android.contest.ContestEntriesListFragment;
import com.cylanix.android.core.Log;
import com.cylanix.android.ui.PagerView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The {@link android.support.v4.view.PagerAdapter} that will provide
 * fragments for each of the sections. We use a
 * {@link android.support.v4.app.FragmentPagerAdapter} derivative, which
 * will keep every loaded fragment in memory. If this becomes too memory
 * intensive, it may be best to switch to a
 * {@link android.support.v4.app.FragmentStatePagerAdapter}.
 */
public class ContestDetailsActivity$SectionsPagerAdapter
            extends FragmentPagerAdapter {

    /**
     * The activity supplies tabFragments and receives the pageViews entries.
     */
    final ContestDetailsActivity activity;

    public ContestDetailsActivity$SectionsPagerAdapter(ContestDetailsActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment already held by the FragmentManager or calls getItem.
        // Either way the result is recorded for onPageSelected, and every page fragment must
        // implement PagerView for this cast.
        Object fragment = super.instantiateItem(container, position);

        activity.pageViews[position] = (PagerView) fragment;

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Cleared before the superclass detaches the fragment, so onPageSelected skips this page.
        activity.pageViews[position] = null;

        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Instantiate our fragment based on the position of the section in the pager.
        try {
            // ContestEntriesListFragment is the only tab built with an argument, so it is created
            // directly instead of by reflection.
            if (activity.tabFragments[position] == ContestEntriesListFragment.class) {
                // Create an entries list fragment
                fragment = ContestEntriesListFragment.newInstance("upcoming entries");
            }
            else {
                // Create the fragment through its static newInstance() method
                Method method = activity.tabFragments[position].getMethod("newInstance");
                fragment = (Fragment)method.invoke(this);
            }
        }
        catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            Log.getLogger();
            String tag = ContestDetailsActivity.TAG;
            new StringBuilder("Failed to create fragment: ").append(activity.tabFragments[position]);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Return the number of entries in our configuration
        return activity.tabFragments.length;
    }
}
