/*
 * The constructor inflates the summary layout into itself, looks up the three text views and
 * applies the bold typeface once; bindSummary then writes values for each RosterSummaryData. The
 * one- and two-argument constructors delegate to the three-argument one with defStyle 0, so the
 * same setup runs whether built in code or from XML.
 */
package com.cylanix.android.upcomingContests;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylanix.android.common.ui.textviews.Eund;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.upcomingContests.RosterSummaryData;
import com.cylanix.android.live.R;

/**
 * Summary strip that shows the entry fees (the data's stakeTotal) formatted as currency, plus a
 * live value, the winnings, that appears only for live data.
 */
public class UpcomingContestSummary extends LinearLayout {

    private TextView entryFeesValue;
    private TextView winningValue;
    private TextView winningLabel;

    public UpcomingContestSummary(Context context) {
        this(context, null, 0);
    }

    public UpcomingContestSummary(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpcomingContestSummary(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final View view = LayoutInflater.from(context).inflate(R.layout.rosters_summary, this, true);

        entryFeesValue = (TextView) view.findViewById(R.id.upcoming_contests_summary_entry_fees_value);
        winningValue = (TextView) view.findViewById(R.id.live_entry_fees_value);
        winningLabel = (TextView) view.findViewById(R.id.live_entry_fees_label);

        // The winnings label keeps whatever typeface the layout gives it.
        entryFeesValue.setTypeface(Eund.getBold());
        winningValue.setTypeface(Eund.getBold());
    }

    public final void bindSummary(RosterSummaryData data) {
        // The entry fee text is rewritten on every bind, live or not.
        entryFeesValue.setText(CylaNixNumberFormatter.formatCurrencyAlways2(data.stakeTotal));

        // Label and value are toggled together; hiding them leaves the previous winnings text set
        // but invisible.
        if (data.live) {
            winningLabel.setVisibility(VISIBLE);
            winningValue.setVisibility(VISIBLE);

            final String winningFormat = getContext().getString(R.string.contests_winning_value);
            // The resource string must contain one placeholder that accepts prizeTotal.
            winningValue.setText(String.format(winningFormat, data.prizeTotal));
        } else {
            winningLabel.setVisibility(GONE);
            winningValue.setVisibility(GONE);
        }
    }
}
