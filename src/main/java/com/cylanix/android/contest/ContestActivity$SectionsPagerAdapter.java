/*
 * Supplies the three pages of the contest pager and keeps the activity's pageViews array in step
 * with the pages that exist. instantiateItem records each page in the slot for its position, and
 * destroyItem clears that slot. This lets the activity call onPageShow and onPageHide only on
 * pages that are present.
 */
package com.cylanix.android.contest;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.cylanix.android.games.GamesListFragment;
import com.cylanix.android.ui.PagerView;

public class ContestActivity$SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Owner of the pageViews array, whose slots 0 to 2 match the positions counted by getCount.
     */
    final ContestActivity activity;

    public ContestActivity$SectionsPagerAdapter(ContestActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Object result = super.instantiateItem(container, position);
        // Every page fragment must implement PagerView, or this cast throws ClassCastException.
        activity.pageViews[position] = (PagerView)result;
        return result;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // The slot is cleared before the page is removed, so the activity's null checks skip a
        // page that is being destroyed.
        activity.pageViews[position] = null;
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        Fragment fragment;
        // Positions 0 and 1 both build an entries list, told apart only by their string key. Every
        // other position, which is just 2 given getCount, builds the games list.
        switch (position)
        {
            case 0: fragment = ContestEntriesListFragment.newInstance("all entries"); break;
            case 1: fragment = ContestEntriesListFragment.newInstance("user entries"); break;
            default: fragment = GamesListFragment.newInstance(); break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the length of the activity's pageViews array and the number of tabs, or
        // instantiateItem indexes past the array.
        return 3;
    }
}
