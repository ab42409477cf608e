/*
 * Header row that inflates its layout into itself and binds headerTitle through ButterKnife
 * against the inflated root. Nothing here sets the title text; the field is package-private.
 */
package com.cylanix.android.upcomingEntry;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.live.R;

public class EntriesRosterHeaderView extends LinearLayout {

    TextView headerTitle;

    public EntriesRosterHeaderView(Context context) {
        super(context);

        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.upcoming_entries_roster_header, this, true));
    }
}
