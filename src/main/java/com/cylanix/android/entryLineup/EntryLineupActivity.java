/*
 * Shows one contest entry: a header with the player's avatar, name, score, prize and rank, and a
 * list of lineup cells below it. The injected EntryLineupPresenter drives it: onCreate hands the
 * presenter the entry extras, this activity as its view and the list adapter as its change
 * listener; the presenter then calls showLoading, hideLoading and showEntry, and the adapter pulls
 * cell count, cells and selection from it on demand. onResume, onPause and onDestroy tell the
 * presenter about visibility and finally detach it.
 */
package com.cylanix.android.entryLineup;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cylanix.android.LoggedInActivity;
import com.cylanix.android.common.ui.playerScore.PlayerScoreView;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.common.ui.textviews.Eund;
import com.cylanix.android.contest.ContestEntryCellData;
import com.cylanix.android.contest.RankUtil;
import com.cylanix.android.core.lineup.EntryLineupCellTransition;
import com.cylanix.android.core.lineup.EntryLineupPresenter;
import com.cylanix.android.core.lineup.EntryLineupPresenterView;
import com.cylanix.android.core.roster.DataSetChangedListener;
import com.cylanix.android.home.NavigationDrawer;
import com.cylanix.android.live.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class EntryLineupActivity extends LoggedInActivity implements EntryLineupPresenterView {

    /**
     * Reads every row straight from the presenter rather than keeping its own list, so
     * notifyDataSetChanged is enough to refresh it.
     */
    static class EntryLineupListAdapter extends BaseAdapter implements DataSetChangedListener {

        final EntryLineupPresenter presenter;
        final ListView listView;

        public EntryLineupListAdapter(Activity activity, EntryLineupPresenter presenter, ListView listView) {
            this.activity = activity;
            this.presenter = presenter;
            this.listView = listView;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        /**
         * Returning false for every row leaves rows unselectable through the ListView itself; taps
         * instead reach the click listener set on each row view in getView.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public int getCount() {
            return presenter.getCellCount();
        }

        @Override
        public Object getItem(int position) {
            return presenter.getTransition(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final EntryLineupListItemView view;
            if (convertView != null) {
                // Every row is an EntryLineupListItemView, so a recycled view can be cast and
                // rebound.
                view = (EntryLineupListItemView) convertView;
            } else {
                view = new EntryLineupListItemView(activity);
            }

            final EntryLineupCellTransition cell = (EntryLineupCellTransition) getItem(position);
            // Both callbacks capture this call's position and are set again on every bind, so a
            // recycled view never acts on the row it showed before.
            Runnable onSelected = new Runnable() {
                @Override
                public void run() {
                    listView.smoothScrollToPosition(position);
                }
            };
            view.bind(cell, presenter.isSelected(position), onSelected);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.selectCell(position);
                }
            });

            return view;
        }

        private final Activity activity;


        private Runnable dataSetChangedRunnable = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        };

        /**
         * Posting to the UI thread lets this be called from any thread, since notifyDataSetChanged
         * must run on the UI thread; one runnable instance is reused for every call.
         */
        @Override
        public final void onDataSetChanged() {
            activity.runOnUiThread(dataSetChangedRunnable);
        }
    }

    @Inject
    EntryLineupPresenter presenter;

    @InjectView(R.id.progress_view)
    ProgressView progressView;
    @InjectView(R.id.empty)
    View emptyView;
    @InjectView(R.id.error_layout)
    View errorLayout;
    @InjectView(R.id.lineup_list_view)
    ListView listView;

    @InjectView(R.id.player_avatar)
    CircleImageView playerAvatar;
    @InjectView(R.id.player_score_view)
    PlayerScoreView playerScoreView;
    @InjectView(R.id.player_name)
    TextView playerName;
    @InjectView(R.id.prize_description)
    TextView prizeDescription;
    @InjectView(R.id.rank)
    TextView rank;

    @InjectView(R.id.content)
    View content;

    @InjectView(R.id.trophy)
    ImageView trophy;

    @InjectView(R.id.header_background)
    View headerBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after super.onCreate, since the adapter and presenter set up below
        // use listView and the other views.
        ButterKnife.inject(this);

        EntryLineupListAdapter adapter = new EntryLineupListAdapter(this, presenter, listView);
        // The launching intent must carry extras, or getExtras returns null and this throws; a
        // missing EntryUrl or SportCode arrives as null and a missing IsFinal as false.
        presenter.attach(
                getIntent().getExtras().getString("EntryUrl"),
                getIntent().getExtras().getBoolean("IsFinal"),
                getIntent().getExtras().getString("SportCode"),
                this,
                adapter);

        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // setHomeAsUpIndicator exists only from API 18 (JELLY_BEAN_MR2), so older devices keep
            // the default up arrow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                actionBar.setHomeAsUpIndicator(R.drawable.action_bar_iconsback);
            }

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setIcon(R.drawable.action_bar_iconsf_icon);
            actionBar.setTitle(R.string.entrylineup_title);
        }
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);

        NavigationDrawer.show(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_entry_lineup;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Copies the content's layout height onto the header background; if content uses
        // wrap_content, the background gets the same -2 setting rather than a pixel size.
        // requestLayout makes the change take effect.
        headerBackground.getLayoutParams().height = content.getLayoutParams().height;
        headerBackground.requestLayout();

        presenter.notifyVisible();
    }

    @Override
    protected void onPause() {
        // The presenter is told before super.onPause, mirroring onResume where it is told after
        // super.onResume.
        presenter.notifyNoLongerVisible();
        super.onPause();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // app icon in action bar clicked; close this screen
            finish();
        }
        // Returns true for every item, so all menu selections are treated as handled, not just
        // home.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressView.stop();
        presenter.detach();
    }

    @Override
    public final void showLoading() {
        errorLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        progressView.start("Entry Lineup Body");
    }

    @Override
    public final void hideLoading() {
        errorLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        progressView.stop();
    }

    @Override
    public final void showEntry(ContestEntryCellData cellData) {
        content.setVisibility(View.VISIBLE);

        playerName.setText(cellData.username);
        playerScoreView.setWholeNumber(cellData.score.whole);
        playerScoreView.setPeriodProgress(cellData.pprPercentage);
        playerScoreView.setFractionNumber(cellData.score.fraction);
        prizeDescription.setText(cellData.prizeText);
        trophy.setVisibility(cellData.trophy ? View.VISIBLE : View.GONE);

        // The local user's entry gets its own text style and the bold face, others the medium
        // face; the typeface is set after setTextAppearance, which can apply its own.
        playerName.setTextAppearance(this, cellData.isThisUser ? R.style.text_local_user_entry_light : R.style.text_other_user_entry_light);
        playerName.setTypeface(cellData.isThisUser ? Eund.getBold() : Eund.getMedium());
        prizeDescription.setTextAppearance(this, cellData.wonPrize ? R.style.text_prize : R.style.text_no_prize_light);
        playerScoreView.setTextStyles(cellData.isThisUser, true);
        rank.setText(cellData.rank);
        // The rank badge colour comes from RankUtil for this cell, while the rank text style is
        // the same for every entry.
        rank.setBackgroundResource(RankUtil.getRankColor(cellData));
        rank.setTextAppearance(this, R.style.text_rank_winning_local_user_entry);

        // A null or empty avatar URI shows the placeholder without a network load; otherwise
        // Picasso shows the placeholder while loading and again if the load fails.
        if (cellData.avatarUri == null || "".equals(cellData.avatarUri)) {
            playerAvatar.setImageResource(R.drawable.placeholder_avatar);
        } else {
            Picasso.with(this)
                    .load(cellData.avatarUri)
                    .placeholder(R.drawable.placeholder_avatar)
                    .error(R.drawable.placeholder_avatar)
                    .into(playerAvatar);
        }
    }
}
