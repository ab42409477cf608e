package com.cylanix.android.contest;

import com.cylanix.android.core.roster.DataSetChangedListener;

/**
 * Backs one entries list page. Positions are list indexes from 0 to getCount() - 1. Each bind
 * should be paired with an unbind so listeners are released.
 */
public interface ContestEntriesPresenter {

    /**
     * Binds to the given views and reports data set changes using {@code dataSetChangedListener}
     *
     * @param dataSetChangedListener Reference to listener object that will get notifications about dataset changes.
     */
    public void bind(DataSetChangedListener dataSetChangedListener, QuickJumpView quickJumpView, ContestEntriesView contestEntriesView);

    /**
     * Returns entry cell data for the entry in index {@code position}
     *
     * @param position Position of the entry in the list
     * @return Entry cell data for the given position
     */
    public ContestEntryCellDelta getEntry(int position);


    /**
     * Returns the count of entries
     *
     * @return Count of entries
     */
    public int getCount();

    /**
     * Opens the entry at position
     */
    public void openEntry(int position);

    /**
     * Reports the rows on screen: count rows from position first
     */
    public void onVisibleRangeChanged(int first, int count);

    /**
     * Stops listening for data set changes and unbinds from the view
     */
    public void unbind();
}
