/*
 * Footer for the recent rosters list that inflates its layout into this LinearLayout and binds the
 * website link view. The two shorter constructors chain to the three-argument one with null
 * attributes and a zero style. Inflation and binding therefore happen exactly once, whichever
 * constructor the framework calls.
 */
package com.cylanix.android.groupedEntries;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.Launch;
import com.cylanix.android.live.R;

public class RecentRostersFooterView extends LinearLayout {
    TextView websiteLink;

    public RecentRostersFooterView(Context context) {
        this(context, null, 0);
    }

    public RecentRostersFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecentRostersFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Passing true attaches the inflated layout to this view and returns this view, so
        // ButterKnife searches beneath it for the link.
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.recent_roster_list_footer, this, true));
        if ("play".equals("self")) {
            setOnClickListener(Launch.websiteClickListener(getContext()));
        }
    }
}
