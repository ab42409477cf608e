/*
 * Shows a list of games with teams, scores and live status, driven by GamesPresenter, along with
 * loading and error states driven by ContestProgressPresenter. onCreateView inflates the layout,
 * has Dagger fill the presenters and ButterKnife fill the views, then registers the inner adapter
 * with GamesPresenter so that data changes refresh the list. onDestroyView undoes both
 * registrations. The adapter reads the count and cell data straight from the presenter on each
 * call, so the list state lives in the presenter. ContestProgressPresenter calls back into
 * showLoading, hideLoading and showEmpty.
 */
package com.cylanix.android.games;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cylanix.android.BaseFragment;
import com.cylanix.android.CylaNixApplication;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.contest.ContestEntriesView;
import com.cylanix.android.contest.ContestProgressPresenter;
import com.cylanix.android.core.games.GameCellData;
import com.cylanix.android.core.games.GamesPresenter;
import com.cylanix.android.core.roster.DataSetChangedListener;
import com.cylanix.android.live.R;
import com.cylanix.android.ui.PagerView;

import javax.inject.Inject;

public class GamesListFragment extends BaseFragment implements ContestEntriesView, PagerView {

    @Inject
    GamesPresenter gamesPresenter;

    @Inject
    ContestProgressPresenter contestProgressPresenter;

    ListView gamesListView;

    ProgressView progressView;

    View emptyView;

    View errorView;

    public GamesListFragment() {}

    public static Fragment newInstance() {
        return new GamesListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.games_list_fragment, container, false);
        // Injection must come before the adapter is built below, because the adapter is handed
        // gamesPresenter and would otherwise receive null.
        CylaNixApplication.get(getActivity()).inject(this);
        // The views are bound before setAdapter and setEmptyView, which dereference gamesListView
        // and emptyView.
        ButterKnife.inject(this, view);

        GamesListAdapter listAdapter = new GamesListAdapter(getActivity(), gamesPresenter);

        gamesListView.setAdapter(listAdapter);
        // The list shows emptyView by itself whenever the adapter's count is zero.
        gamesListView.setEmptyView(emptyView);
        // From here on, data changes reach the adapter through onDataSetChanged.
        gamesPresenter.register(listAdapter);
        contestProgressPresenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the presenter from calling into an adapter whose list has been torn
        // down.
        gamesPresenter.unregister();
        contestProgressPresenter.detach();
    }

    @Override
    public final void onPageShow() {

    }

    @Override
    public final void onPageHide() {

    }

    @Override
    public final void showLoading() {
        // Any error left over from an earlier load is hidden before the spinner starts.
        errorView.setVisibility(View.GONE);

        progressView.setVisibility(View.VISIBLE);
        progressView.start("ContestEntriesFragment");
    }

    @Override
    public final void hideLoading() {
        // INVISIBLE keeps the spinner's space in the layout, so the rows around it do not shift.
        progressView.setVisibility(View.INVISIBLE);
        progressView.stop();
    }

    @Override
    public final void showEmpty() {
        errorView.setVisibility(View.VISIBLE);

        // The error view stays up while the spinner is stopped and hidden.
        hideLoading();
    }

    @Override
    public final void showEntryLineup(String entryUrl, boolean isFinal, String sportCode) {
    }

    private static class GamesListAdapter extends BaseAdapter implements DataSetChangedListener {
        private final Activity activity;
        private final GamesPresenter presenter;

        /**
         * A single shared runnable posted to the UI thread, so notifyDataSetChanged runs there
         * whichever thread reports the change.
         */
        private final Runnable refreshRunnable = new Runnable() {
            public void run() {
                notifyDataSetChanged();
            }
        };

        public GamesListAdapter(Activity activity, GamesPresenter presenter) {
            this.activity = activity;
            this.presenter = presenter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public int getCount() {
            return presenter.getFixtureCount();
        }

        @Override
        public Object getItem(int position) {
            return presenter.getCellData(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View previousView, ViewGroup viewGroup) {
            GameListItemView view;
            // A recycled row is reused as it is. The list only hands back views that this adapter
            // created, so the cast holds.
            if (previousView != null) {
                view = (GameListItemView) previousView;
            } else {
                view = new GameListItemView(activity);
            }

            GameCellData gameCellData = (GameCellData) getItem(position);
            // With 5 games, position 4 is the last. Its normal divider is hidden and the last-item
            // divider is shown instead, as set at the end of this method.
            boolean isLast = position == presenter.getFixtureCount() - 1;

            view.homeTeamAbbr.setText(gameCellData.homeTeamName);
            view.homeTeamScore.setText(gameCellData.homeScore);

            view.awayTeamAbbr.setText(gameCellData.awayTeamName);
            view.awayTeamScore.setText(gameCellData.awayScore);

            Resources resources = view.getResources();

            if (!gameCellData.isComplete) {
                // The first playStateLength characters get the period style and the rest get the time
                // style. For example, "Q3 5:12" with playStateLength 2 styles "Q3" and then " 5:12".
                // playStateLength must lie between 0 and the text length, or setSpan throws.
                SpannableString status = new SpannableString(gameCellData.statusText);

                status.setSpan(
                        new TextAppearanceSpan(view.getContext(), R.style.game_score_period),
                        0,
                        gameCellData.playStateLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                status.setSpan(
                        new TextAppearanceSpan(view.getContext(), R.style.game_score_time_remaining),
                        gameCellData.playStateLength,
                        status.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                view.timeTextView.setText(status);
            } else {
                view.timeTextView.setText(R.string.lineup_player_status_final);
            }

            // Final games are dark grey, live games green and others grey. isComplete takes
            // precedence over isLive.
            view.timeTextView.setTextColor(
                    gameCellData.isComplete ?
                            resources.getColor(R.color.text_dark_grey) :
                            gameCellData.isLive ?
                                    resources.getColor(R.color.palette_green) :
                                    resources.getColor(R.color.text_grey)
            );

            view.divider.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
            view.lastItemDivider.setVisibility(isLast ? View.VISIBLE : View.INVISIBLE);

            return view;
        }

        /**
         * May be called from any thread, because the refresh is posted to the activity's UI
         * thread.
         */
        public final void onDataSetChanged() {
            activity.runOnUiThread(refreshRunnable);
        }
    }
}
