/*
 * Shows the salary remaining and entry header for an upcoming lineup and serves the lineup's
 * selections as a list. A contest summary supplies the salary cap, entry count, first entry id and
 * max entries. An unlocked lineup supplies the selections and used salary. Salary remaining
 * appears once both have arrived and a view is attached. register subscribes as sticky before
 * attachView, so either event may come first, and attachView replays the stored values.
 */
package com.cylanix.android.core.upcomingEntry;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.events.FailedToRetrieveEntryEvent;
import com.cylanix.android.core.events.RetrievedContestSummaryEvent;
import com.cylanix.android.core.lineup.EntryLineupEvent;
import com.cylanix.android.core.lineup.LineupSelection;
import com.cylanix.android.core.roster.DataSetChangedListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UpcomingLineupPresenter {
    private final EventBus eventBus;
    private List<LineupSelection> selections = new ArrayList<>();
    /**
     * -1 marks salaryCap and usedSalary as not yet received, and updateSalaryRemaining waits for
     * both.
     */
    private int salaryCap = -1;
    private int usedSalary = -1;
    private DataSetChangedListener listener;
    private UpcomingEntryLineupView view;
    private int entryCount = 0;
    private String firstEntryId = "";
    /**
     * While this is 0, attachView skips setMaxEntries.
     */
    private int maxEntriesPerUser = 0;
    /**
     * Becomes true on the first unlocked lineup. From then on, locked lineups and fetch failures
     * leave the shown lineup in place.
     */
    private boolean hasLineup = false;

    public UpcomingLineupPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final void register(DataSetChangedListener listener) {
        this.listener = listener;
        eventBus.registerSticky(this);
    }

    public final void attachView(UpcomingEntryLineupView view) {
        this.view = view;
        updateHeader();
        // The sticky summary and lineup may have come in before the view, when register subscribed.
        updateSalaryRemaining();
        this.view.resetHeader();
        if (this.maxEntriesPerUser != 0) {
            this.view.setMaxEntries(maxEntriesPerUser);
        }
    }

    public final void unregister() {
        this.eventBus.unregister(this);
    }

    public void onEvent(RetrievedContestSummaryEvent event) {
        this.salaryCap = event.contestSummary.contest.salaryCap;
        updateSalaryRemaining();

        entryCount = event.contestSummary.userEntries.size();
        // firstEntryId keeps its earlier value when this summary has no entries or the contest has
        // started.
        if (!event.contestSummary.contest.isStarted && event.contestSummary.userEntries.size() > 0) {
            firstEntryId = event.contestSummary.userEntries.get(0).getPrefixedDocumentId();
        }

        updateHeader();

        // The contest's max entries per user is kept for a view attached later.
        this.maxEntriesPerUser = event.contestSummary.contest.maxEntriesPerUser;

        if (this.view != null) {
            this.view.setMaxEntries(maxEntriesPerUser);
        }
    }

    private void updateHeader() {
        if (this.view != null) {
            // With 0 or 1 entries, the first entry id is shown as the title instead of a count. It
            // stays empty until a summary with entries arrives for a contest not yet started.
            if (entryCount > 1) {
                this.view.setCountText(Integer.toString(entryCount));
            } else {
                this.view.setTitle(firstEntryId);
            }
        }
    }

    private void updateSalaryRemaining() {
        if (this.salaryCap != -1 && this.usedSalary != -1 && this.view != null) {
            // Example: a cap of 50000 and a used salary of 48700 pass 1300 to the formatter. The
            // value goes negative when the used salary exceeds the cap.
            this.view.setSalaryRemaining(CylaNixNumberFormatter.formatCurrency(new BigDecimal(this.salaryCap - this.usedSalary)));
        }
    }

    public void onEventMainThread(EntryLineupEvent event) {
        if (!event.entry.roster.status.locked) {
            selections = event.entry.selections;

            this.usedSalary = 0;

            for (LineupSelection selection : selections) {
                this.usedSalary += selection.salary;
            }

            updateSalaryRemaining();

            if (this.view != null) {
                this.view.showLineup();
                this.view.hideLoading();
            }

            hasLineup = true;

            this.listener.onDataSetChanged();
        } else {
            if (!hasLineup) {
                showNoLineup();
            } else {
                // Once a lineup is shown, a locked update stops every later event to this
                // presenter, summaries included.
                eventBus.unregister(this);
            }
        }
    }

    public void onEventMainThread(FailedToRetrieveEntryEvent event) {
        if (!hasLineup) {
            showNoLineup();
            selections.clear();

            // After the clear, the listener sees getSelectionCount return 0.
            this.listener.onDataSetChanged();
        }
    }

    private void showNoLineup() {
        if (this.view != null) {
            this.view.showLineup();
            this.view.showEmpty();
        }
    }

    public final int getSelectionCount() {
        return this.selections.size();
    }

    public final Object getSelection(int position) {
        // position must be below getSelectionCount, since the list is read without a range check.
        return this.selections.get(position);
    }
}
