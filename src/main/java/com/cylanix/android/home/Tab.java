/*
 * Two enums naming the home tabs and how a tab view came about, used by TabViewedEvent.
 */
package com.cylanix.android.home;

public class Tab {

    public static enum Name {
        Live,
        Recent,
        Upcoming
    }

    public static enum Action {
        WasSelected,
        ByDefault
    }

}
