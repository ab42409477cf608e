/*
 * Inflates the game row layout into this RelativeLayout and has ButterKnife fill the
 * package-private fields, which the adapter in GamesListFragment then fills with team names,
 * scores and status.
 */
package com.cylanix.android.games;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.common.ui.textviews.EundMediumTextView;
import com.cylanix.android.live.R;

public class GameListItemView extends RelativeLayout {
    EundMediumTextView awayTeamScore;

    TextView awayTeamAbbr;

    EundMediumTextView homeTeamScore;

    TextView homeTeamAbbr;

    TextView timeTextView;

    View divider;

    View lastItemDivider;

    public GameListItemView(Context context) {
        super(context);

        // Passing true attaches the inflated layout to this view and returns this view as the
        // root, so the injector finds the children beneath it.
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.game_list_item_view, this, true));
    }
}
