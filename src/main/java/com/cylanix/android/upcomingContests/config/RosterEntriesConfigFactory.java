/*
 * Builds the three RosterEntriesFragmentConfig variants, each pairing a name string with the
 * layout shown when that list is empty; every call returns a new instance.
 */
package com.cylanix.android.upcomingContests.config;

import com.cylanix.android.live.R;

public class RosterEntriesConfigFactory {

    public static RosterEntriesFragmentConfig upcomingConfig() {
        return new RosterEntriesFragmentConfig("upcoming", R.layout.empty_roster_list_upcoming);
    }

    public static RosterEntriesFragmentConfig liveConfig() {
        return new RosterEntriesFragmentConfig("live", R.layout.empty_roster_list_live);
    }

    public static RosterEntriesFragmentConfig settledConfig() {
        return new RosterEntriesFragmentConfig("settled", R.layout.empty_roster_list_recent);
    }
}
