/*
 * Feeds the prize list from the sticky RetrievedContestDetailsEvent. The contest's prize groups
 * become the rows, or a single zero-amount row is used when its prize count is 0. A retrieval
 * failure empties the list. bindListener has to come first, since every handler notifies the
 * listener and sticky registration can deliver an event at once.
 */
package com.cylanix.android.core.contestDetails;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.contest.ContestPrizeGroup;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.roster.DataSetChangedListener;

import java.util.ArrayList;
import java.util.List;

public class PrizePresenter {

    /**
     * Row shown when the contest reports no prizes.
     */
    private static final ContestPrizeGroup zeroPrizeGroup = new ContestPrizeGroup("$0.00", 1, 1, 1, "$0.00");
    /**
     * Returned for indices at or beyond the loaded groups, so a count that runs ahead of the list
     * still yields a row.
     */
    private static final ContestPrizeGroup emptyPrizeGroup = new ContestPrizeGroup("", 1, 1, 1, "");

    private final EventBus eventBus;
    private final List<ContestPrizeGroup> prizeGroups = new ArrayList<>();

    private int count;
    private DataSetChangedListener listener;

    public PrizePresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final void bindListener(DataSetChangedListener listener) {
        this.listener = listener;
        eventBus.registerSticky(this);
    }

    public final void unbind() {
        eventBus.unregister(this);
    }

    public synchronized void onEventMainThread(RetrievedContestDetailsEvent event) {

        prizeGroups.clear();
        if (event != null) {
            // The choice rests on prizeCount, not on whether prizeGroups is empty; for example,
            // prizeCount 0 yields count 1 with the zero row.
            if (event.contest.prizeCount == 0) {
                count = 1;
                prizeGroups.add(zeroPrizeGroup);
            } else {
                count = event.contest.prizeGroups.size();
                for (ContestPrizeGroup prizeGroup : event.contest.prizeGroups) {
                    prizeGroups.add(prizeGroup);
                }
            }
        }

        listener.onDataSetChanged();
    }

    public void onEventMainThread(FailedToRetrieveContestSummaryEvent event) {
        prizeGroups.clear();
        count = 0;
        listener.onDataSetChanged();
    }

    /**
     * The count is kept separately from the list, which is why getPrizeGroup checks the list size.
     */
    public final int getCount() {
        return count;
    }

    public final ContestPrizeGroup getPrizeGroup(int index) {
        return this.prizeGroups.size() > index ? prizeGroups.get(index) : emptyPrizeGroup;
    }

}
