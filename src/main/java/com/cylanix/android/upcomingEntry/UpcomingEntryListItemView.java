/*
 * Renders one lineup row. It is a FrameLayout that inflates and binds its own layout when
 * constructed, then shows a LineupSelection's player photo, position, first initial, last name,
 * salary, fixture teams and start time. The adapter calls bindSelection for new rows and recycled
 * rows alike, so the method sets every view each time instead of relying on earlier values.
 * highlightTeam bolds whichever side of the fixture the player's team is on.
 */
package com.cylanix.android.upcomingEntry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cylanix.android.common.ui.textviews.EundBoldTextView;
import com.cylanix.android.common.ui.textviews.EundTextView;
import com.cylanix.android.core.CylaNixDateFormatter;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.SimpleDateFactory;
import com.cylanix.android.core.lineup.LineupSelection;
import com.cylanix.android.core.player.Player;
import com.cylanix.android.live.R;
import com.squareup.picasso.Picasso;

public class UpcomingEntryListItemView extends FrameLayout
{
    @InjectView(R.id.player_image)          ImageView playerImage;
    @InjectView(R.id.position_text)         EundBoldTextView positionText;
    @InjectView(R.id.player_initial)        EundTextView playerInitialText;
    @InjectView(R.id.player_second_name)    EundBoldTextView playerSecondName;
    @InjectView(R.id.salary)                EundBoldTextView salary;
    @InjectView(R.id.away_team_label)       TextView awayTeam;
    @InjectView(R.id.home_team_label)       TextView homeTeam;
    @InjectView(R.id.start_time)            TextView startTime;

    public UpcomingEntryListItemView(Context context)
    {
        super(context);
        inflate(context);
    }

    private void inflate(Context context)
    {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's views are added under this FrameLayout and the
        // returned root is this view itself, which ButterKnife then searches.
        final View rootView = inflater.inflate(R.layout.upcoming_entry_lineup_list_item_view, this, true);
        ButterKnife.inject(this, rootView);
    }

    public final void bindSelection(LineupSelection selection)
    {
        Player player = selection.player;

        // Picasso loads only a non-null, non-empty URL and shows the placeholder while loading and
        // on failure; otherwise the placeholder is set directly, replacing any image left from a
        // recycled row.
        if(player.imageUrl != null && !"".equals(player.imageUrl))
        {
            Picasso.with(getContext())
                    .load(player.imageUrl)
                    .placeholder(R.drawable.player_placeholder)
                    .error(R.drawable.player_placeholder)
                    .into(playerImage);
        }
        else
        {
            playerImage.setImageResource(R.drawable.player_placeholder);
        }


        positionText.setText(selection.player.position);
        // Throws if firstName is an empty string.
        playerInitialText.setText(selection.player.firstName.substring(0,1));
        playerSecondName.setText(selection.player.lastName);
        salary.setText("$"+ CylaNixNumberFormatter.formatNumber(selection.player.salary));

        // Both codes are uppercased for display, so, for example, a code of "bos" shows as BOS.
        homeTeam.setText(selection.fixture.homeTeam.code.toUpperCase());
        awayTeam.setText(selection.fixture.awayTeam.code.toUpperCase());

        // A new formatter pair is built on every bind; formatTime turns the fixture start time
        // into the displayed string.
        SimpleDateFactory simpleDateFactory = new SimpleDateFactory();
        CylaNixDateFormatter dateFormatter = new CylaNixDateFormatter(simpleDateFactory);
        String time = dateFormatter.formatTime(selection.fixture.startTime);
        startTime.setText(time);

        // Upper-casing both sides makes the match case-insensitive, so team "bos" against home
        // "BOS" bolds the home label; any mismatch bolds the away label.
        if(selection.player.team.code.toUpperCase().equals(selection.fixture.homeTeam.code.toUpperCase()))
            highlightTeam(true);
        else
            highlightTeam(false);
    }

    /**
     * Both labels are restyled on every call, so a recycled row never keeps the previous row's
     * bold side.
     */
    private void highlightTeam(boolean isHome)
    {
        int homeStyle = R.style.lineup_team_normal;
        int awayStyle = R.style.lineup_team_bold;

        if(isHome)
        {
            homeStyle = R.style.lineup_team_bold;
            awayStyle = R.style.lineup_team_normal;
        }

        homeTeam.setTextAppearance(getContext(), homeStyle);
        awayTeam.setTextAppearance(getContext(), awayStyle);
    }
}
