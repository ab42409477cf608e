/*
 * Binds the eight display fields of UpcomingEntryListItemView, one for each of the player image,
 * position, initial, last name, salary, both team labels and start time, to views in its inflated
 * row layout by resource id. reset clears all of them again.
 */
package com.cylanix.android.upcomingEntry;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.cylanix.android.common.ui.textviews.EundBoldTextView;
import com.cylanix.android.common.ui.textviews.EundTextView;
import com.cylanix.android.live.R;

public class UpcomingEntryListItemView$$ViewInjector
{
    public static void inject(Finder finder, final UpcomingEntryListItemView target, Object source)
    {
        // Each lookup throws, with the quoted field text in the error, if the row layout lacks the
        // id; each cast fails if the layout declares a different view type there.
        target.playerImage = (ImageView) finder.findRequiredView(source, R.id.player_image, "field 'playerImage'");
        target.positionText = (EundBoldTextView) finder.findRequiredView(source, R.id.position_text, "field 'positionText'");
        target.playerInitialText = (EundTextView) finder.findRequiredView(source, R.id.player_initial, "field 'playerInitialText'");
        target.playerSecondName = (EundBoldTextView) finder.findRequiredView(source, R.id.player_second_name, "field 'playerSecondName'");
        target.salary = (EundBoldTextView) finder.findRequiredView(source, R.id.salary, "field 'salary'");
        target.awayTeam = (TextView) finder.findRequiredView(source, R.id.away_team_label, "field 'awayTeam'");
        target.homeTeam = (TextView) finder.findRequiredView(source, R.id.home_team_label, "field 'homeTeam'");
        target.startTime = (TextView) finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    }

    public static void reset(UpcomingEntryListItemView target)
    {
        // After reset the row holds no reference to its child views until inject runs again on a
        // new layout.
        target.playerImage = null;
        target.positionText = null;
        target.playerInitialText = null;
        target.playerSecondName = null;
        target.salary = null;
        target.awayTeam = null;
        target.homeTeam = null;
        target.startTime = null;
    }
}
