/*
 * Runs the contest details screen. onCreate picks the tab fragments for the ContestState extra,
 * builds the pager and one tab view per fragment, and then binds to the presenter with the contest
 * URL and name. The presenter calls the show methods, which update the header views, and reload
 * restarts the screen with a new config. Lifecycle callbacks pass visibility to the presenter and
 * release it on destroy. The pager listener keeps the selected tab, currentPage and each page's
 * show and hide calls in step.
 */
package com.cylanix.android.contestDetails;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.LoggedInActivity;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.core.CylaNixDateFormatter;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.SimpleDateFactory;
import com.cylanix.android.core.contestDetails.ContestDetailsConfig;
import com.cylanix.android.core.contestDetails.ContestDetailsPresenter;
import com.cylanix.android.core.contestDetails.ContestDetailsPresenterView;
import com.cylanix.android.home.NavigationDrawer;
import com.cylanix.android.home.PagerMaskListener;
import com.cylanix.android.home.PagerSliderListener;
import com.cylanix.android.home.ViewPagerListeners;
import com.cylanix.android.live.R;
import com.cylanix.android.ui.ModalActionBarView;
import com.cylanix.android.ui.PagerListenerAdapter;
import com.cylanix.android.ui.PagerView;

import java.util.Date;

import javax.inject.Inject;

/**
 * Activity class for the contest details screen. Shows a header with
 * the contest title, entries, entry fee, prize pool and status
 * (with a countdown for upcoming contests), and one tab for each
 * fragment configured for the contest state.
 */
public class ContestDetailsActivity
        extends LoggedInActivity
        implements ContestDetailsPresenterView
{
    final static String TAG = ContestDetailsActivity.class.getSimpleName();

    /**
     * Fragment classes for the current contest state, in tab order. Its length sizes pageViews and
     * tabViews and gives the page count.
     */
    Class[] tabFragments;

    /**
     * Set only by the upcoming-state header update; cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;

    ProgressView headerProgress;
    ViewPager pager;
    LinearLayout tabContainer;
    TextView contestTitle;

    TextView entriesLabel;
    TextView entriesCount;
    TextView entriesTotal;
    TextView entriesDivider;

    TextView entryLabel;
    TextView entryValue;

    TextView prizeLabel;
    TextView prizeValue;

    View statusContainer;
    TextView startTime;
    TextView status;

    @Inject ContestDetailsPresenter presenter;

    ContestDetailsActivity$SectionsPagerAdapter pagerAdapter;
    ContestDetailTab[] tabViews;
    /**
     * Pages the adapter has created, indexed by position. A slot is null until its fragment is
     * instantiated, and null again after it is destroyed.
     */
    PagerView[] pageViews;

    /**
     * Position of the most recently selected page; it starts at 0, the page shown first.
     */
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields before any of them is used below.
        ButterKnife.inject(this);

        // Get state from intent
        String state = getIntent().getExtras().getString("ContestState");
        // The ContestState extra must be a key of tabFragmentsByState, such as upcoming or
        // recentOrLive, because the array length is read on the next line.
        tabFragments = ContestDetailFragmentConfigurations.tabFragmentsByState.get(state);
        pageViews = new PagerView[tabFragments.length];

        // Style action bar
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Disable app icon and app name
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);

            // Create custom layout and attach to action bar
            actionBar.setCustomView(new ModalActionBarView(this,
                    getText(R.string.contest_details_title).toString(), null));
            actionBar.setDisplayShowCustomEnabled(true);
        }

        // Create the adapter that will return a fragment for each of the configured tabs.
        pagerAdapter = new ContestDetailsActivity$SectionsPagerAdapter(this, getSupportFragmentManager());

        // Set up the ContestDetailFragment pager with the sections adapter.
        pager.setAdapter(pagerAdapter);
        // Combines three page listeners; the third one, below, updates pages and tabs when a page
        // is selected.
        pager.setOnPageChangeListener(new ViewPagerListeners(
                new PagerMaskListener(this),
                new PagerSliderListener(this, tabFragments.length),
                new PagerListenerAdapter() {
                    @Override
                    public void onPageSelected(int position) {
                        // The new page is shown before the previous one is hidden. Either call is
                        // skipped if that page's fragment has not been created yet.
                        if (pageViews[position] != null) {
                            pageViews[position].onPageShow();
                        }

                        if (pageViews[currentPage] != null) {
                            pageViews[currentPage].onPageHide();
                        }

                        // Updated last so that the hide call above still targets the previous
                        // page.
                        currentPage = position;

                        // Exactly one tab ends up selected: the one matching the new page.
                        for (int c = 0; c < tabFragments.length; c++) {
                            if (c == position) {
                                tabViews[c].setSelected(true);
                            } else {
                                tabViews[c].setSelected(false);
                            }
                        }
                    }
                }
        ));

        // Show the tabs
        tabViews = new ContestDetailTab[tabFragments.length];

        for(int c = 0; c < tabFragments.length; c++)
        {
            ContestDetailTab tab = new ContestDetailTab(getApplicationContext());
            // The map value is a string resource id, which setText resolves to the title text.
            tab.setText(ContestDetailFragmentConfigurations.tabTitlesByFragment.get(tabFragments[c]));

            // The first tab starts selected because the pager opens on page 0 and currentPage
            // starts at 0.
            if(c == 0) {
                tab.setSelected(true);
            }

            // Copied into a final local so the click listener keeps this tab's own index.
            final int tabIndex = c;

            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = tabIndex;

                    // Tapping another tab switches pages, which fires onPageSelected and updates
                    // the tab selection.
                    if(pager.getCurrentItem() != position) {
                        pager.setCurrentItem(position);
                    }
                    else {
                        // Tapping the current tab scrolls its list back to the top
                        ListView listView = (ListView) getSupportFragmentManager()
                                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView().findViewWithTag("fragment_list");

                        // Sending ACTION_CANCEL ends any touch gesture the list is tracking before
                        // setSelection(0) moves it to the first row. The fragment is found by the
                        // tag FragmentPagerAdapter assigns, built from the pager id and the
                        // position, and its list is found by the fragment_list view tag.
                        MotionEvent cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);

                        listView.dispatchTouchEvent(cancelEvent);
                        listView.setSelection(0);
                    }
                }
            });
            // Tabs are added in config order, so tab c lines up with page c.
            tabContainer.addView(tab);
            tabViews[c] = tab;
        }

        // Set up the navigation drawer
        NavigationDrawer.show(this);

        // Create view binding for this activity
        presenter.bindView(this, getIntent().getExtras().getString("ContestUrl"),
                getIntent().getExtras().getString("ContestName"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Notify presenter the view is visible
        presenter.notifyBecameVisible();
    }

    /**
     * The presenter is told before super.onPause, the reverse of onResume, where it is told after
     * super.onResume.
     */
    @Override
    protected void onPause() {
        // Notify presenter the view is no longer visible
        presenter.notifyNoLongerVisible();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown so that onTick no longer writes to this activity's views after it is
        // destroyed.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Destroy the view binding
        presenter.release();
    }

    @Override
    public void onBackPressed() {
        // Transitions.applyModalClose runs after super.onBackPressed, which begins finishing the
        // activity.
        super.onBackPressed();

        // Handle close animation
        Transitions.applyModalClose(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_contest_details;
    }

    @Override
    public final void showTitle(final String title) {
        // runOnUiThread runs the update at once when already on the UI thread and otherwise posts
        // it there, so this method can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contestTitle.setText(title);
            }
        });
    }

    @Override
    public final void showEntryCounts(final Integer entries, final Integer maxEntries) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The label and divider become visible only once the counts arrive; both numbers
                // go through CylaNixNumberFormatter.
                entriesLabel.setVisibility(View.VISIBLE);
                entriesDivider.setVisibility(View.VISIBLE);
                entriesCount.setText(CylaNixNumberFormatter.formatNumber(entries));
                entriesTotal.setText(CylaNixNumberFormatter.formatNumber(maxEntries));
            }
        });
    }

    @Override
    public final void showEntryFee(final String entryFee) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                entryLabel.setVisibility(View.VISIBLE);
                entryValue.setText(entryFee);
            }
        });
    }

    @Override
    public final void showPrizePool(final String prizePool) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prizeLabel.setVisibility(View.VISIBLE);
                prizeValue.setText(prizePool);
            }
        });
    }

    /**
     * Formats the date once on the calling thread, then hands it to the Runnable for the state:
     * live, final or upcoming. Any other state leaves the header as it was.
     */
    @Override
    public final void showStartDate(Date startTime, String state) {
        // Format the date
        final String dateText = new CylaNixDateFormatter(new SimpleDateFactory()).formatDate(startTime);

        // Set the UI information based state of the schedule
        if("live".equals(state)) {
            runOnUiThread(new ContestDetailsActivity$LiveState(this, dateText));
        } else if("final".equals(state)) {
            runOnUiThread(new ContestDetailsActivity$SettledState(this, dateText));
        } else if("upcoming".equals(state)) {
            // Only the upcoming state also needs the raw Date, to compute its countdown.
            runOnUiThread(new ContestDetailsActivity$UpcomingState(this, dateText, startTime));
        }
    }

    /**
     * Unlike the other show methods, this one changes the progress view directly rather than
     * through runOnUiThread.
     */
    @Override
    public final void showLoading() {
        headerProgress.setVisibility(View.VISIBLE);
        headerProgress.start("ContestHeader");
    }

    @Override
    public final void showContent() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                headerProgress.setVisibility(View.INVISIBLE);
                headerProgress.stop();
            }
        });
    }

    /**
     * Finishes this screen and starts a fresh one with the same three extras that onCreate reads,
     * so the tabs are rebuilt for config.state.
     */
    @Override
    public final void reload(ContestDetailsConfig config) {
        // re-open the activity with new state
        finish();

        Intent intent = new Intent(this, ContestDetailsActivity.class);
        intent.putExtra("ContestUrl", config.url);
        intent.putExtra("ContestName", config.name);
        intent.putExtra("ContestState", config.state);
        startActivity(intent);
    }

}
