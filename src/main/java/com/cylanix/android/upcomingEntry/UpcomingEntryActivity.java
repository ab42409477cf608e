/*
 * Shows a single contest entry as either a pre-start lineup or the live entries, driven by
 * UpcomingEntryPresenter as a passive view. onCreate binds the views, sets up the action bar with
 * the contest name, and hands the presenter the contest URL, entries URL and name from the intent
 * extras. From then on the presenter calls back into the view methods, several of which post their
 * work with runOnUiThread. onResume and onPause forward visibility to the presenter. onDestroy
 * cancels the countdown, stops both progress views and unregisters the presenter.
 */
package com.cylanix.android.upcomingEntry;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.LoggedInActivity;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.contestDetails.ContestDetailsActivity;
import com.cylanix.android.core.CylaNixDateFormatter;
import com.cylanix.android.core.SimpleDateFactory;
import com.cylanix.android.core.contestDetails.ContestDetailsConfig;
import com.cylanix.android.core.upcomingEntry.UpcomingEntryPresenter;
import com.cylanix.android.core.upcomingEntry.UpcomingEntryPresenterView;
import com.cylanix.android.home.NavigationDrawer;
import com.cylanix.android.live.R;
import com.cylanix.android.ui.ContestActionBarView;

import java.util.Date;

import javax.inject.Inject;

public class UpcomingEntryActivity extends LoggedInActivity implements UpcomingEntryPresenterView {

    // Views are bound by UpcomingEntryActivity$$ViewInjector.
    FrameLayout statusContainer;

    /**
     * Spinner in the contest status header, driven by showLoading and hideLoading.
     */
    ProgressView headerProgressView;

    /**
     * Spinner for the entries area, started by showContent and stopped by hideError and onDestroy.
     */
    ProgressView progressView;

    View errorView;

    View emptyView;

    TextView startTime;

    TextView status;

    @Inject
    UpcomingEntryPresenter presenter;

    private FragmentManager fragmentManager;
    /**
     * The one content fragment shown in upcoming_entry_fragment_container, saved and restored
     * under "mContent".
     */
    private Fragment fragment;
    /**
     * Package-private and set from a UI-thread Runnable in setStartTime; it stays null for any
     * other contest state.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        if (fragment != null) {
            // When no fragment was ever shown nothing is stored, so onCreate's getFragment returns
            // null and a fresh fragment is created later.
            fragmentManager.putFragment(out, "mContent", fragment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, before attachView, because the presenter's callbacks touch these
        // fields.
        ButterKnife.inject(this);
        NavigationDrawer.show(this);

        fragmentManager = getSupportFragmentManager();

        // On a fresh start fragment stays null until showUpcoming or showLive creates one.
        if (savedInstanceState != null) {
            fragment = fragmentManager.getFragment(savedInstanceState, "mContent");
        }

        final String name = getIntent().getExtras().getString("ContestName");
        final ActionBar actionBar = getActionBar();

        if (actionBar != null) {

            // From API 18, setHomeAsUpIndicator is available, so the back arrow becomes the up
            // indicator and the icon is hidden with a transparent colour. Older versions show the
            // app icon instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                actionBar.setHomeAsUpIndicator(R.drawable.action_bar_iconsf_back);
                actionBar.setIcon(android.R.color.transparent);
            } else {
                actionBar.setIcon(R.drawable.action_bar_iconsf_icon);
            }

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);

            actionBar.setDisplayShowCustomEnabled(true);

            // Tapping the custom title view asks the presenter to show the contest details.
            ContestActionBarView contestActionBarView = new ContestActionBarView(this, name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.showContestDetails();
                }
            });
            contestActionBarView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            actionBar.setCustomView(contestActionBarView);
        }
        // Called last, after the views and action bar exist. The three extras are passed as read,
        // so a missing key gives null.
        presenter.attachView(this, getIntent().getExtras().getString("ContestUrl"),
                getIntent().getExtras().getString("EntriesUrl"),
                getIntent().getExtras().getString("ContestName"));
    }

    /**
     * The fragment is only created when none exists. Whichever of showUpcoming or showLive runs
     * first, or a restored state, fixes the fragment class, and later calls re-show that same
     * instance.
     */
    @Override
    public final void showUpcoming() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            fragment = new UpcomingEntryLineupFragment();
        }
        transaction.replace(R.id.upcoming_entry_fragment_container, fragment);
        transaction.commit();

        // Only the empty-view change is posted to the UI thread; the transaction above runs on the
        // calling thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void showLive() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            fragment = new UpcomingEntriesFragment();
        }
        transaction.replace(R.id.upcoming_entry_fragment_container, fragment);
        transaction.commit();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onBecameVisible();
    }

    @Override
    protected void onPause() {
        // The presenter is told before super.onPause, the reverse of the order in onResume.
        presenter.onNoLongerVisible();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null unless setStartTime took the "upcoming" branch. Cancelling it stops
        // ticks into a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Both progress views are stopped here, since hideLoading and hideError may never have
        // run.
        headerProgressView.stop();
        progressView.stop();
        presenter.unregister();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow enabled in onCreate, just closes this screen.
        finish();
        return true;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_upcoming_entry;
    }

    @Override
    public final void setStartTime(final Date startDate, final String contestState) {
        CylaNixDateFormatter cylaNixDateFormatter = new CylaNixDateFormatter(new SimpleDateFactory());
        final String formattedDate = cylaNixDateFormatter.formatDate(startDate);
        // Any state other than exactly "upcoming" (case-sensitive) is shown as started and in
        // play.
        if (contestState.equals("upcoming")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    statusContainer.setBackgroundColor(getResources().getColor(R.color.status_bar_upcoming));
                    statusContainer.setVisibility(View.VISIBLE);
                    startTime.setText(getString(R.string.conteststate_starts, formattedDate));
                    // Milliseconds left until the start. For example, a start at 10:05:00 with now
                    // at 10:00:00 gives 300000; a start already past gives a negative value.
                    final long diffInMs = startDate.getTime() - new Date().getTime();
                    // start() returns the timer itself, so the running timer is kept for onDestroy
                    // to cancel.
                    countDownTimer = new UpcomingCountownTimer(diffInMs, presenter).start();
                }
            });
        } else {
            startTime.setText(getString(R.string.conteststate_started, formattedDate));
            statusContainer.setBackgroundColor(getResources().getColor(R.color.status_bar_live));
            status.setText(getString(R.string.conteststate_inplay));
        }
    }

    @Override
    public final void openContestDetails(ContestDetailsConfig contestDetailsConfig) {
        // Passes url, name and state from the config as extras; "ContestUrl" and "ContestName" are
        // the same keys this activity reads in onCreate.
        final Intent intent = new Intent(this, ContestDetailsActivity.class);
        intent.putExtra("ContestUrl", contestDetailsConfig.url);
        intent.putExtra("ContestName", contestDetailsConfig.name);
        intent.putExtra("ContestState", contestDetailsConfig.state);
        startActivity(intent);
    }

    @Override
    public final void showLoading() {
        headerProgressView.setVisibility(View.VISIBLE);
        // The string is a tag passed to the progress view; showContent uses a different one for
        // the entries spinner.
        headerProgressView.start("ContestHeader");
    }

    @Override
    public final void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                headerProgressView.setVisibility(View.INVISIBLE);
                headerProgressView.stop();
            }
        });
    }

    @Override
    public final void showContent() {
        // Shows the entries spinner rather than the content itself, clearing any earlier error
        // first.
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        progressView.start("ContestEntriesFragment");
    }

    @Override
    public final void hideError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the error and the entries spinner together, which ends the loading started
                // by showContent.
                errorView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                progressView.stop();
            }
        });
    }

    @Override
    public final void showError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The colour is set each time the error is shown, before the view becomes visible.
                errorView.setBackgroundColor(getResources().getColor(R.color.header_grey));
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public final void setCountdown(String text) {
        // Sets the status text directly, without posting to the UI thread.
        status.setText(text);
    }
}
