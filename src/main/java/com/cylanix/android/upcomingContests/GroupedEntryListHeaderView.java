/*
 * Sticky header for a group of roster entries. The constructor inflates the layout once, looks up
 * the four child views and reads the score padding dimension; bindRosterCell then fills them from
 * a RosterCellData. RosterEntriesListAdapter reuses instances across header positions, so each
 * bind rewrites the icon and both texts. The score view is shown and filled only for active data.
 */
package com.cylanix.android.upcomingContests;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylanix.android.SportIconMapper;
import com.cylanix.android.common.ui.playerScore.PlayerScoreView;
import com.cylanix.android.core.upcomingContests.RosterCellData;
import com.cylanix.android.live.R;

public class GroupedEntryListHeaderView extends FrameLayout {

    private ImageView sportImage;
    private TextView contestTitle;
    private TextView contestName;
    private PlayerScoreView playerScoreView;

    /**
     * Right padding in pixels applied to the contest name while the score view is visible.
     */
    private int playerScorePaddingRight = 0;

    public GroupedEntryListHeaderView(Context context) {
        super(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.grouped_entry_list_view_header, this, true);

        sportImage = (ImageView) view.findViewById(R.id.contest_sport_image);
        contestTitle = (TextView) view.findViewById(R.id.contest_title);
        contestName = (TextView) view.findViewById(R.id.contest_name);
        playerScoreView = (PlayerScoreView) view.findViewById(R.id.player_score_view);

        Resources resource = context.getResources();
        playerScorePaddingRight = resource.getDimensionPixelSize(R.dimen.grouped_entry_header_player_score_padding_right);
    }

    public final void bindRosterCell(RosterCellData data) {
        // The icon is chosen from the data's sportCode on each bind.
        sportImage.setImageDrawable(SportIconMapper.getSportIcon(data.sportCode, getContext()));
        contestTitle.setText(data.startLabel);
        contestName.setText(data.rosterName);

        if (data.active) {
            playerScoreView.setVisibility(VISIBLE);
            // Fill percent, whole part and fraction part are set separately on the score view.
            playerScoreView.setPeriodProgress(data.fillPercent);
            playerScoreView.setWholeNumber(data.scoreWhole);
            playerScoreView.setFractionNumber(data.scoreFraction);

            // Left, top and bottom padding are kept as they are; only the right edge changes,
            // keeping the name clear of the score view.
            contestName.setPadding(contestName.getPaddingLeft(), contestName.getPaddingTop(), playerScorePaddingRight, contestName.getPaddingBottom());
        } else {
            playerScoreView.setVisibility(GONE);
        }
    }

}
