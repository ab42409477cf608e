/*
 * Hosts one entries list and wires it to a ContestEntriesPresenter picked from the factory by the
 * key stored in the fragment arguments. The presenter owns the data: the private adapter reads
 * count and rows from it live, and scroll and tap events go back to it. It calls the fragment back
 * through the ContestEntriesView and QuickJumpView methods to show loading, the empty state, jump
 * badges or a lineup. ContestProgressPresenter is attached alongside it. Both are bound in
 * onCreateView and released in onDestroyView, so each view creation is paired with that release.
 */
package com.cylanix.android.contest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.cylanix.android.CylaNixApplication;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.core.roster.DataSetChangedListener;
import com.cylanix.android.entryLineup.EntryLineupActivity;
import com.cylanix.android.live.R;
import com.cylanix.android.ui.PagerView;

import javax.inject.Inject;

/**
 * One entries page ("all entries", "user entries" or "upcoming entries"): the presenter chosen by
 * that key fills the list, rows load as they scroll into view, the quick jump badges point at the
 * top, the last prize and the user's entries, and a tapped entry opens its lineup.
 */
public class ContestEntriesListFragment extends Fragment implements ContestEntriesView, QuickJumpView, PagerView {

    /**
     * Argument key under which newInstance stores the presenter key; onCreateView reads it back.
     */
    private static final String PRESENTER_KEY = "PresenterKey";

    @Inject
    ContestEntriesPresenterFactory presenterFactory;

    @Inject
    ContestProgressPresenter contestProgressPresenter;

    /**
     * Chosen anew on each onCreateView from the argument key; null until then.
     */
    ContestEntriesPresenter presenter;

    ListView listView;

    ProgressView progressView;

    View errorView;

    ContestQuickJumpView topJumpView;

    ContestQuickJumpView bottomJumpView;

    public ContestEntriesListFragment() {}

    public static Fragment newInstance(String presenterKey) {
        ContestEntriesListFragment fragment = new ContestEntriesListFragment();
        Bundle arguments = new Bundle();
        arguments.putString(PRESENTER_KEY, presenterKey);
        // Keeping the key in the arguments rather than a field lets the framework recreate the
        // fragment with the same presenter choice.
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.contest_entries_list_fragment, container, false);
        // Injection must come first: presenterFactory and contestProgressPresenter are null until
        // it runs.
        CylaNixApplication.get(getActivity()).inject(this);
        presenter = presenterFactory.getPresenter(getArguments().getString(PRESENTER_KEY));

        listView = (ListView) view.findViewById(R.id.contest_entries_list);
        progressView = (ProgressView) view.findViewById(R.id.contest_entries_progress);
        errorView = view.findViewById(R.id.contest_entries_error);
        topJumpView = (ContestQuickJumpView) view.findViewById(R.id.contest_entries_jump_top);
        bottomJumpView = (ContestQuickJumpView) view.findViewById(R.id.contest_entries_jump_bottom);

        // The adapter holds no rows of its own; it reads everything through the presenter given
        // here.
        ContestEntriesListAdapter adapter = new ContestEntriesListAdapter(getActivity(), presenter);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Asks for the rows on screen and updates the quick jump badges.
                presenter.onVisibleRangeChanged(firstVisibleItem, visibleItemCount);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header views, so the clicked position is the presenter's own row
                // index.
                presenter.openEntry(position);
            }
        });

        // The fragment goes in twice, as the entries view and as the quick jump view it also
        // implements; the adapter, a DataSetChangedListener, lets the presenter signal changed
        // rows.
        presenter.bind(adapter, this, this);
        contestProgressPresenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reverses the bind and attachView done in onCreateView.
        presenter.unbind();
        contestProgressPresenter.detach();
        // Pairs with start in showLoading, in case loading was still showing when the view went
        // away.
        progressView.stop();
    }

    @Override
    public final void onPageShow() {

    }

    @Override
    public final void onPageHide() {

    }

    @Override
    public final void showLoading() {
        // Any earlier error or empty notice is cleared before the spinner shows.
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        progressView.start("ContestEntriesFragment");
    }

    @Override
    public final void hideLoading() {
        // Loaded: an error a failed refresh showed goes too.
        errorView.setVisibility(View.GONE);
        // INVISIBLE keeps the spinner's space in the layout, unlike the GONE used for the error
        // view.
        progressView.setVisibility(View.INVISIBLE);
        progressView.stop();
    }

    @Override
    public final void showEmpty() {
        // The error view doubles as the empty notice: loading is cleared first, then the notice is
        // shown.
        hideLoading();
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the lineup of the entry at entryUrl.
     */
    @Override
    public final void showEntryLineup(String entryUrl, boolean isFinal, String sportCode) {
        Intent intent = new Intent(getActivity(), EntryLineupActivity.class);
        // These extra keys are the contract with EntryLineupActivity, which has to read the same
        // literal strings.
        intent.putExtra("EntryUrl", entryUrl);
        intent.putExtra("IsFinal", isFinal);
        intent.putExtra("SportCode", sportCode);
        startActivity(intent);
    }

    /**
     * "top" shows the upward badge, any other direction the downward one.
     */
    @Override
    public final void showJump(String direction, QuickJumpData quickJumpData) {
        // Putting the literal first means a null direction falls to the downward badge instead of
        // throwing; the other badge is hidden first so that only one shows at a time.
        if ("top".equals(direction)) {
            bottomJumpView.hide();
            topJumpView.show(quickJumpData, listView);
        } else {
            topJumpView.hide();
            bottomJumpView.show(quickJumpData, listView);
        }
    }

    @Override
    public final void hide() {
        topJumpView.hide();
        bottomJumpView.hide();
    }

    /**
     * Rows are ContestEntryViews showing the presenter's cell deltas; count and rows are read from
     * the presenter on every call.
     */
    private static class ContestEntriesListAdapter extends BaseAdapter implements DataSetChangedListener {
        private final Activity activity;
        private final ContestEntriesPresenter presenter;

        /**
         * One Runnable is reused for every change notice instead of a new one per call.
         */
        private final Runnable refreshRunnable = new Runnable() {
            public void run() {
                notifyDataSetChanged();
            }
        };

        public ContestEntriesListAdapter(Activity activity, ContestEntriesPresenter presenter) {
            this.activity = activity;
            this.presenter = presenter;
        }

        @Override
        public int getCount() {
            // Read on every call, so after notifyDataSetChanged the count always matches the
            // presenter's current rows.
            return presenter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return presenter.getEntry(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids; the adapter reports no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The adapter has a single view type, so any recycled convertView was made here and
            // the cast holds.
            ContestEntryView view = convertView != null ? (ContestEntryView) convertView : new ContestEntryView(activity);
            view.setDelta((ContestEntryCellDelta) getItem(position));
            return view;
        }

        /**
         * Presenters report changes from any thread; the list is told on the UI thread.
         */
        @Override
        public final void onDataSetChanged() {
            // runOnUiThread runs the refresh at once when already on the UI thread and posts it
            // otherwise; the list may only be changed from that thread.
            activity.runOnUiThread(refreshRunnable);
        }
    }
}
