/*
 * Roster entry row that inflates its layout into itself and binds title, number and divider
 * through ButterKnife against the inflated root. The fields are package-private and nothing here
 * sets their content.
 */
package com.cylanix.android.upcomingEntry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.common.ui.textviews.EundBoldTextView;
import com.cylanix.android.live.R;

public class EntriesRosterItemView extends RelativeLayout {

    EundBoldTextView entryTitle;

    TextView entryNumber;

    View divider;

    public EntriesRosterItemView(Context context) {
        super(context);

        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.upcoming_entries_roster_item, this, true));
    }
}
