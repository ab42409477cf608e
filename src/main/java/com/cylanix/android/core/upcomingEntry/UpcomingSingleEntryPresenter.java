/*
 * Announces a single entry screen on the event bus and tracks the salary cap and the lineup's used
 * salary. The constructor subscribes, and attachView stores the URLs and posts the created events.
 * onBecameVisible and onNoLongerVisible post visibility events. Summary and lineup events each
 * update one salary value and then call updateSalaryRemaining, so the remaining text is built only
 * once both have arrived.
 */
package com.cylanix.android.core.upcomingEntry;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.contest.ContestSummaryBecameVisibleEvent;
import com.cylanix.android.core.contest.ContestSummaryCreatedEvent;
import com.cylanix.android.core.contest.ContestSummaryNoLongerVisibleEvent;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.events.RetrievedContestSummaryEvent;
import com.cylanix.android.core.lineup.EntryLineupBecameVisibleEvent;
import com.cylanix.android.core.lineup.EntryLineupCreatedEvent;
import com.cylanix.android.core.lineup.EntryLineupEvent;
import com.cylanix.android.core.lineup.EntryLineupNoLongerVisibleEvent;
import com.cylanix.android.core.lineup.LineupSelection;

import java.math.BigDecimal;

public class UpcomingSingleEntryPresenter {

    private final EventBus eventBus;
    private final CylaNixNumberFormatter numberFormatter;
    private String contestUrl;
    private String entriesUrl;
    private String entryUrl;
    /**
     * Stays true once attachView receives a non-null entryUrl. It decides whether onBecameVisible
     * also asks for the lineup.
     */
    private boolean hasEntryUrl = false;
    /**
     * 0 means not received. updateSalaryRemaining treats a used salary of 0 the same way, so a
     * lineup totalling 0 builds no text.
     */
    private int salaryCap = 0;
    private int usedSalary;
    private UpcomingSingleEntryPresenterView view;

    public UpcomingSingleEntryPresenter(EventBus eventBus, CylaNixNumberFormatter numberFormatter) {
        this.eventBus = eventBus;
        this.eventBus.register(this);

        this.numberFormatter = numberFormatter;
    }

    public final void attachView(UpcomingSingleEntryPresenterView view, String contestUrl, String entriesUrl, String entryUrl) {
        // hasEntryUrl stays true once set, and a later attach with null keeps the earlier
        // entryUrl.
        if (entryUrl != null) {
            hasEntryUrl = true;
            this.entryUrl = entryUrl;
        }

        // Both created events are posted on every attach, before view and the URLs are stored.
        this.eventBus.post(new ContestSummaryCreatedEvent());
        this.eventBus.post(new EntryLineupCreatedEvent());

        this.view = view;
        this.contestUrl = contestUrl;
        this.entriesUrl = entriesUrl;
    }

    public void onEvent(RetrievedContestSummaryEvent event) {
        this.salaryCap = event.contestSummary.contest.salaryCap;
        updateSalaryRemaining();
    }

    public void onEvent(FailedToRetrieveContestSummaryEvent event) {
    }

    public void onEvent(EntryLineupEvent event) {
        // Reset before summing, so a repeated lineup event replaces the total rather than adding
        // to it. For example, salaries 9000 and 7500 give 16500.
        this.usedSalary = 0;

        for (LineupSelection selection : event.entry.selections) {
            this.usedSalary += selection.salary;
        }

        updateSalaryRemaining();
    }

    public final void unregister() {
        eventBus.unregister(this);
    }

    public final void onBecameVisible() {
        // Both branches post the contest-summary event; only the lineup event depends on
        // hasEntryUrl.
        if (hasEntryUrl) {
            // The lineup event is posted before the summary event.
            this.eventBus.post(new EntryLineupBecameVisibleEvent(this.entryUrl));
            this.eventBus.post(new ContestSummaryBecameVisibleEvent(this.contestUrl, this.entriesUrl));
        } else {
            this.eventBus.post(new ContestSummaryBecameVisibleEvent(this.contestUrl, this.entriesUrl));
        }
    }

    public final void onNoLongerVisible() {
        // Posts lineup then summary, the same order as UpcomingEntryPresenter.onNoLongerVisible.
        this.eventBus.post(new EntryLineupNoLongerVisibleEvent());
        this.eventBus.post(new ContestSummaryNoLongerVisibleEvent());
    }

    private void updateSalaryRemaining() {
        if (this.salaryCap != 0 && this.usedSalary != 0) {
            // the text is built but not shown anywhere
            String remaining = CylaNixNumberFormatter.formatCurrency(new BigDecimal(this.salaryCap - this.usedSalary)) + " salary remaining";
        }
    }
}
