/*
 * Callback with a single method that takes no arguments and returns nothing. Implementers react
 * when a data set changes.
 */
package com.cylanix.android.core.roster;

public interface DataSetChangedListener {
    void onDataSetChanged();
}
