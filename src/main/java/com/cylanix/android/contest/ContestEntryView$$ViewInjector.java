/*
 * Binds the child-view fields of ContestEntryView to views found by id in the inflated
 * contest_entry layout, and clears them again in reset.
 */
package com.cylanix.android.contest;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.common.ui.playerScore.PlayerScoreView;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContestEntryView$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ContestEntryView target, Object source)
    {
        // findRequiredView fails with an error naming the given field description when the id is
        // absent. Each cast fails if the layout declares a different widget type, while error is
        // kept as a plain View so any widget fits.
        target.playerAvatar = (CircleImageView) finder.findRequiredView(source, R.id.player_avatar, "field 'playerAvatar'");
        target.progress = (ProgressView) finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.playerScoreView = (PlayerScoreView) finder.findRequiredView(source, R.id.player_score_view, "field 'playerScoreView'");
        target.playerName = (TextView) finder.findRequiredView(source, R.id.player_name, "field 'playerName'");
        target.prizeDescription = (TextView) finder.findRequiredView(source, R.id.prize_description, "field 'prizeDescription'");
        target.rank = (TextView) finder.findRequiredView(source, R.id.rank, "field 'rank'");
        target.content = (RelativeLayout) finder.findRequiredView(source, R.id.content, "field 'content'");
        target.error = finder.findRequiredView(source, R.id.error, "field 'error'");
        target.trophy = (ImageView) finder.findRequiredView(source, R.id.trophy, "field 'trophy'");
    }

    public static void reset(ContestEntryView target)
    {
        // After reset every field is null, so setDelta or onDetachedFromWindow on that view would
        // throw until inject runs again.
        target.playerAvatar = null;
        target.progress = null;
        target.playerScoreView = null;
        target.playerName = null;
        target.prizeDescription = null;
        target.rank = null;
        target.content = null;
        target.error = null;
        target.trophy = null;
    }
}
