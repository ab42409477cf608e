package com.cylanix.android.home;

/**
 * Immutable value pairing a tab with an action. Equality and hash use both fields, so events with
 * the same pair compare equal and collapse to one entry in hashed sets.
 */
public class TabViewedEvent {
    public final Tab.Name tab;
    public final Tab.Action action;

    public TabViewedEvent(Tab.Name tab, Tab.Action action) {
        this.tab = tab;
        this.action = action;
    }

    @Override
    public String toString() {
        return "TabViewedEvent{" +
                "tab=" + tab +
                ", action=" + action +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TabViewedEvent that = (TabViewedEvent) o;
        // Enum constants are single instances, so identity comparison is enough, and two null
        // fields count as equal.
        if (tab != that.tab) return false;
        if (action != that.action) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, which keeps hashCode consistent with equals treating two nulls as
        // equal.
        int result = tab != null ? tab.hashCode() : 0;
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }
}
