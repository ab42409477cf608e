package com.cylanix.android.contestDetails;

import com.cylanix.android.contest.ContestEntriesListFragment;
import com.cylanix.android.games.GamesListFragment;
import com.cylanix.android.live.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class that allows us to specify configurations
 * for creating the ContestDetailFragments.
 *
 * You would add a configuration for a new contest state
 * by adding it to the tabFragmentsByState map and configure
 * the fragments that should be shown.
 */
public final class ContestDetailFragmentConfigurations {

    /**
     * Keys are the "ContestState" values that ContestDetailsActivity reads from its intent. Each
     * array lists the tabs in order, left to right, and only "upcoming" and "recentOrLive" are
     * configured.
     */
    public final static Map<String, Class[]> tabFragmentsByState = new HashMap<>();
    /**
     * Every class used in any tab array needs an entry here. The value is a string resource id
     * used as the tab's text.
     */
    public final static Map<Class, Integer> tabTitlesByFragment = new HashMap<>();

    static
    {
        tabFragmentsByState.put("upcoming", new Class[] {
                ContestEntriesListFragment.class,
                GamesListFragment.class,
                ContestDetailsPrizeFragment.class,
                ContestDetailsRulesFragment.class});

        tabFragmentsByState.put("recentOrLive", new Class[] {
                ContestDetailsPrizeFragment.class,
                ContestDetailsRulesFragment.class});

        tabTitlesByFragment.put(ContestEntriesListFragment.class, R.string.entries_tab_header);

        tabTitlesByFragment.put(GamesListFragment.class, R.string.games_tab_header);

        tabTitlesByFragment.put(ContestDetailsPrizeFragment.class, R.string.prizes_tab_header);

        tabTitlesByFragment.put(ContestDetailsRulesFragment.class, R.string.rules_tab_header);
    }
}
