/*
 * An immutable pair of a roster status string and an empty-state layout id, passed by value
 * through fragment arguments.
 */
package com.cylanix.android.upcomingContests.config;

import java.io.Serializable;

/**
 * Which roster status a RosterEntriesListFragment lists ("upcoming", "live" or "settled") and the
 * layout it shows when that list is empty. Serializable so it can travel in fragment arguments.
 */
public class RosterEntriesFragmentConfig implements Serializable {

    /**
     * Passed unchanged to the presenter's attach; the fragment itself checks only for "settled",
     * to add the recent-rosters footer.
     */
    public final String state;
    public final int emptyLayoutResId;

    public RosterEntriesFragmentConfig(String state, int emptyLayoutResId) {
        this.state = state;
        this.emptyLayoutResId = emptyLayoutResId;
    }
}
