/*
 * Builds the scoring-rules list and the notes text from the sticky RetrievedContestDetailsEvent.
 * Each rule group contributes its title row followed by its rules, and the notes are joined with
 * blank lines into one block of text. The text is pushed to the rules view if one is bound, and
 * bindRulesView replays the last text, so the two binds can happen in either order. A retrieval
 * failure empties the rows but keeps the text.
 */
package com.cylanix.android.core.contestDetails;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.contest.ContestRuleGroup;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.roster.DataSetChangedListener;

import java.util.ArrayList;
import java.util.List;

public class RulePresenter {

    private final EventBus eventBus;
    /**
     * Mixed rows: each group title followed by that group's rule objects, in order; getRow returns
     * them untyped.
     */
    private final List<Object> rows = new ArrayList<>();
    private DataSetChangedListener listener;
    private ContestRulesView rulesView;
    private String rulesText = "";

    public RulePresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final void bindListener(DataSetChangedListener listener) {
        this.listener = listener;
        eventBus.registerSticky(this);
    }

    public final void bindRulesView(ContestRulesView rulesView) {
        this.rulesView = rulesView;
        if (!rulesText.equals("")) {
            rulesView.showRules(rulesText);
        } else {
            rulesView.showNoRules();
        }
    }

    public final void unbind() {
        eventBus.unregister(this);
    }

    public void onEventMainThread(RetrievedContestDetailsEvent event) {
        rows.clear();

        // Reset before rebuilding, so a contest without notes ends up with empty text.
        rulesText = "";
        if (event != null) {
            for (ContestRuleGroup group : event.contest.scoringRules.ruleGroups) {
                rows.add(group.title);
                rows.addAll(group.rules);
            }

            listener.onDataSetChanged();

            if (event.contest.scoringRules.notes.size() > 0) {
                for (String text : event.contest.scoringRules.notes) {
                    // Separates notes with a blank line; for example, notes A and B give A, two
                    // newlines, then B.
                    if (rulesText != "") {
                        rulesText = rulesText + "\n\n" + text;
                    } else {
                        rulesText = rulesText + text;
                    }
                }
                // Notes that are all empty join to empty text, in which case nothing is shown
                // here.
                if (rulesView != null && !rulesText.equals("")) {
                    rulesView.showRules(rulesText);
                }
            } else {
                if (rulesView != null) {
                    rulesView.showNoRules();
                }
            }
        }
    }

    public void onEventMainThread(FailedToRetrieveContestSummaryEvent event) {
        rows.clear();
        listener.onDataSetChanged();
    }

    public final int getRowCount() {
        return rows.size();
    }

    public final Object getRow(int position) {
        // No bounds check; position has to be below getRowCount.
        return rows.get(position);
    }

}
