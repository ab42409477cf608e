/*
 * Shows one roster status as a sticky-header list and is the view its RosterEntriesListPresenter
 * drives. onCreateView reads the serialized config, builds the adapter over the presenter and
 * attaches the presenter with the config's status; onDestroyView detaches it. Two flags join the
 * pager and view lifecycles: pageShown follows onPageShow and onPageHide, attached follows the
 * view, and the presenter hears visibility changes and visible-roster reports only when both hold.
 * The presenter answers through the show methods, which switch among the progress, list, empty and
 * error views, and row taps open a contest screen.
 */
package com.cylanix.android.upcomingContests;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.cylanix.android.BaseFragment;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.contest.ContestActivity;
import com.cylanix.android.core.upcomingContests.RosterEntriesListPresenter;
import com.cylanix.android.core.upcomingContests.RosterSummaryData;
import com.cylanix.android.core.upcomingContests.UpcomingContestsListPresenterView;
import com.cylanix.android.groupedEntries.RecentRostersFooterView;
import com.cylanix.android.live.R;
import com.cylanix.android.ui.PagerView;
import com.cylanix.android.upcomingContests.config.RosterEntriesFragmentConfig;
import com.cylanix.android.upcomingEntry.UpcomingEntryActivity;

import javax.inject.Inject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * One home tab: the rosters of one status with their grouped entries, under sticky roster headers.
 */
public class RosterEntriesListFragment extends BaseFragment implements UpcomingContestsListPresenterView, PagerView {

    /**
     * Bundle key shared by newInstance, which stores the config, and onCreateView, which reads it
     * back.
     */
    private static final String CONFIG_KEY = "RosterEntriesFragmentConfig";

    @Inject
    RosterEntriesListPresenter presenter;

    RosterEntriesFragmentConfig config;

    StickyListHeadersListView listView;

    UpcomingContestSummary summaryView;

    ProgressView progressView;

    View errorView;

    FrameLayout emptyView;

    RosterEntriesListAdapter adapter;

    /**
     * True while the pager shows this page. The page can be shown before its view exists, so the
     * presenter is told once it is attached.
     */
    private boolean pageShown = false;

    /**
     * True from presenter.attach in onCreateView until onDestroyView; it guards every presenter
     * call that can arrive outside the view's life.
     */
    private boolean attached = false;

    /**
     * The system recreates fragments through a public no-argument constructor, so newInstance
     * passes the config through arguments, which survive that.
     */
    public RosterEntriesListFragment() {}

    public static Fragment newInstance(RosterEntriesFragmentConfig config) {
        RosterEntriesListFragment fragment = new RosterEntriesListFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(CONFIG_KEY, config);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.roster_entries_list_fragment, container, false);
        // Read from the arguments Bundle on every view creation; the fragment manager keeps that
        // Bundle across recreation.
        config = (RosterEntriesFragmentConfig) getArguments().getSerializable(CONFIG_KEY);

        listView = (StickyListHeadersListView) view.findViewById(R.id.roster_entries_list);
        summaryView = (UpcomingContestSummary) view.findViewById(R.id.roster_entries_summary);
        progressView = (ProgressView) view.findViewById(R.id.roster_entries_progress);
        errorView = view.findViewById(R.id.roster_entries_error);
        emptyView = (FrameLayout) view.findViewById(R.id.roster_entries_empty);
        // Attaching to emptyView puts the config's empty layout inside it, so showing or hiding
        // emptyView covers that layout too.
        inflater.inflate(config.emptyLayoutResId, emptyView, true);

        // The recent list ends with the footer. It is not a selectable row, so the list never
        // scrolls to keep it selected when rows arrive.
        if ("settled".equals(config.state)) {
            listView.addFooterView(new RecentRostersFooterView(getActivity()), null, false);
        }

        adapter = new RosterEntriesListAdapter(getActivity(), presenter);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only the page on screen reports its rosters: the latest report replaces the
                // earlier one.
                if (pageShown) {
                    presenter.publishVisibleRosters(firstVisibleItem, visibleItemCount);
                }
            }
        });

        // attached is set only after attach, so neither onPageShow nor the posted report reaches
        // the presenter before it has this view. If the pager showed this page before its view
        // existed, onBecameVisible is sent here instead.
        presenter.attach(this, config.state);
        attached = true;
        if (pageShown) {
            presenter.onBecameVisible();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The hide goes before unregister, so the presenter gets one onNoLongerVisible for each
        // onBecameVisible. pageShown is left as it is: if the view is rebuilt while the page is
        // still shown, onCreateView sends onBecameVisible again.
        if (pageShown) {
            presenter.onNoLongerVisible();
        }
        // Cleared so that a later onPageShow or onPageHide, or a report still queued by
        // onRostersLoaded, does nothing for the destroyed view.
        attached = false;
        presenter.unregister();
        progressView.stop();
    }

    @Override
    public final void onPageShow() {
        pageShown = true;
        if (attached) {
            presenter.onBecameVisible();
            // Reports the rows already on screen at once, since a page switch may give the list no
            // scroll event of its own.
            publishVisibleRosters();
        }
    }

    @Override
    public final void onPageHide() {
        pageShown = false;
        if (attached) {
            presenter.onNoLongerVisible();
        }
    }

    private void publishVisibleRosters() {
        int first = listView.getFirstVisiblePosition();
        // The count is last - first + 1: rows 3 to 7 on screen give first 3 and count 5. With no
        // rows laid out, AdapterView reports last as first - 1, so the count is 0.
        presenter.publishVisibleRosters(first, listView.getLastVisiblePosition() - first + 1);
    }

    @Override
    public final void showSummary(final RosterSummaryData data) {
        summaryView.bindSummary(data);
        summaryView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideSummary() {
        summaryView.setVisibility(View.GONE);
    }

    @Override
    public final void showLoading() {
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the list measured and laid out behind the progress
        // view.
        listView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
        progressView.start("RosterEntriesList");
    }

    /**
     * The presenter calls this again on every user details refresh: an empty or error view stays
     * until the list has rows.
     */
    @Override
    public final void showContent() {
        progressView.stop();
        progressView.setVisibility(View.GONE);
        // With an empty adapter this only hides the progress: after showLoading the list stays
        // INVISIBLE and the empty and error views stay GONE until a later call finds rows.
        if (!adapter.isEmpty()) {
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showEmpty() {
        progressView.stop();
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showError() {
        progressView.stop();
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void refreshList() {
        // Makes the list requery the adapter, which was built over the presenter.
        adapter.notifyDataSetChanged();
    }

    /**
     * The new rows are laid out after this call, so the visible rosters are reported from the list's
     * queue.
     */
    @Override
    public final void onRostersLoaded() {
        listView.post(new Runnable() {
            @Override
            public void run() {
                // Both flags are read again when the runnable runs, because the page may have been
                // hidden or its view destroyed after the post.
                if (pageShown && attached) {
                    publishVisibleRosters();
                }
            }
        });
    }

    /**
     * Live and settled rows. The cell passes the contest's URL, its entries URL and its title, in
     * that order.
     */
    @Override
    public final void showContestDetails(String contestUrl, String entriesUrl, String contestName) {
        startContestScreen(ContestActivity.class, contestUrl, entriesUrl, contestName);
    }

    @Override
    public final void showUpcomingContestDetails(String contestUrl, String entriesUrl, String contestName) {
        // Upcoming rows open UpcomingEntryActivity; either screen gets the same three extras, and
        // only the activity class differs.
        startContestScreen(UpcomingEntryActivity.class, contestUrl, entriesUrl, contestName);
    }

    private void startContestScreen(Class<?> activityClass, String contestUrl, String entriesUrl, String contestName) {
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtra("ContestUrl", contestUrl);
        intent.putExtra("EntriesUrl", entriesUrl);
        intent.putExtra("ContestName", contestName);
        startActivity(intent);
    }
}
