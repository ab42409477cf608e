/*
 * Maps three fixed keys, "all entries", "user entries" and "upcoming entries", to the presenters
 * given at construction, and returns the one for a key.
 */
package com.cylanix.android.contest;

import java.util.HashMap;
import java.util.Map;

public class ContestEntriesPresenterChooser implements ContestEntriesPresenterFactory {

    private final Map<String, ContestEntriesPresenter> presenters;

    public ContestEntriesPresenterChooser(
            ContestEntriesPresenter allEntriesPresenter,
            ContestEntriesPresenter userEntriesPresenter,
            ContestEntriesPresenter upcomingEntriesPresenter) {
        presenters = new HashMap<String, ContestEntriesPresenter>();
        presenters.put("all entries", allEntriesPresenter);
        presenters.put("user entries", userEntriesPresenter);
        presenters.put("upcoming entries", upcomingEntriesPresenter);
    }

    @Override
    public final ContestEntriesPresenter getPresenter(String key) {
        // Returns null for an unknown key, or for a key whose presenter was passed in as null.
        // Keys must match exactly, including case and spaces.
        return presenters.get(key);
    }
}
