/*
 * Shows one contest: a header with progress, scoreline and prize texts, over a three-page pager of
 * all entries, the user's entries and games, switched by tabs. onCreate sets up the action bar,
 * pager and tab listeners, then attaches the injected ContestPresenter with the URLs and name from
 * the intent extras. The presenter reports back through the ContestPresenterView methods, which
 * mostly post their UI changes with runOnUiThread. pageViews, filled by the pager adapter, and
 * selectedPage decide which page gets onPageShow or onPageHide as pages change and the activity
 * resumes or pauses.
 */
package com.cylanix.android.contest;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.LoggedInActivity;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.contestDetails.ContestDetailsActivity;
import com.cylanix.android.core.ConfigurableDotFormatter;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.ScorelinePresenter;
import com.cylanix.android.core.contest.ContestPresenter;
import com.cylanix.android.core.contest.ContestPresenterView;
import com.cylanix.android.core.contest.ContestSummary;
import com.cylanix.android.home.NavigationDrawer;
import com.cylanix.android.home.PagerMaskListener;
import com.cylanix.android.home.PagerSliderListener;
import com.cylanix.android.home.ViewPagerListeners;
import com.cylanix.android.live.R;
import com.cylanix.android.scoreline.ScorelineView;
import com.cylanix.android.ui.ContestActionBarView;
import com.cylanix.android.ui.PagerListenerAdapter;
import com.cylanix.android.ui.PagerView;

import javax.inject.Inject;

public class ContestActivity extends LoggedInActivity implements ContestPresenterView
{
    /**
     * This and the other view fields stay null until ButterKnife.inject runs in onCreate.
     */
    ProgressView headerProgressView;

    ViewPager pager;

    TextView allEntriesTab;

    TextView myEntriesTab;

    TextView gamesTab;

    ScorelineView scoreLineView;

    TextView prizeTitle;

    TextView prizeDescription;

    /**
     * Set by member injection. onCreate, the tab listener, the lifecycle methods and the action
     * bar click all call it without a null check.
     */
    @Inject
    ContestPresenter contestPresenter;

    @Inject
    DebugProvider debugProvider;

    ContestActivity$SectionsPagerAdapter pagerAdapter;

    /**
     * One slot per pager position, set and cleared by the pager adapter. A null slot means that
     * page has no view yet, so every use checks for null first.
     */
    PagerView[] pageViews = new PagerView[3];

    /**
     * Starts at 0 to match the all-entries tab that onCreate highlights.
     */
    int selectedPage = 0;

    ScorelinePresenter scorelinePresenter;

    public ContestActivity()
    {
        super();
        // Created per activity rather than injected, and only showLiveSummary uses it.
        scorelinePresenter = new ScorelinePresenter(new ConfigurableDotFormatter(ConfigurableDotFormatter.Dot.inFractionPart));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must follow the layout (BaseActivity sets it) because it fills the view fields used
        // below. A view missing from the layout makes it fail.
        ButterKnife.inject(this);
        // getExtras returns null when the intent carries no extras, which throws here. A missing
        // ContestName key just yields a null name.
        String contestName = getIntent().getExtras().getString("ContestName");

        ActionBar actionBar = getActionBar();

        if(actionBar != null)
        {
            // setHomeAsUpIndicator needs API 18 (JELLY_BEAN_MR2). On those versions the icon is
            // made transparent, so only the back indicator shows; older versions show the app icon
            // instead.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                actionBar.setHomeAsUpIndicator(R.drawable.action_bar_iconsf_back);
                actionBar.setIcon(android.R.color.transparent);
            }
            else
            {
                actionBar.setIcon(R.drawable.action_bar_iconsf_icon);
            }

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);

            // Tapping the info icon of the custom bar view opens the contest details.
            ContestActionBarView customView = new ContestActionBarView(this, contestName, new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    contestPresenter.showContestDetails();
                }
            });
            customView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            actionBar.setCustomView(customView);

        }

        pagerAdapter = new ContestActivity$SectionsPagerAdapter(this, getSupportFragmentManager());
        // This replaces the pager that ButterKnife already bound, using the same id, so both refer
        // to the view in the layout.
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page alive once created, so pageViews slots
        // stay filled while the activity lives.
        pager.setOffscreenPageLimit(2);
        pager.setOnPageChangeListener(new ViewPagerListeners(new PagerMaskListener(this), new PagerSliderListener(this), new PagerListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                // The new page is shown before the previous one is hidden. Selecting page 2 from
                // page 0 calls pageViews[2].onPageShow, then pageViews[0].onPageHide, then sets
                // selectedPage to 2.
                if (pageViews[position] != null)
                {
                    pageViews[position].onPageShow();
                }

                if (pageViews[selectedPage] != null)
                {
                    pageViews[selectedPage].onPageHide();
                }

                selectedPage = position;

                // All three highlights are cleared before the one for position is set, so exactly
                // one tab is selected for positions 0 to 2.
                allEntriesTab.setSelected(false);
                myEntriesTab.setSelected(false);
                gamesTab.setSelected(false);
                switch (position)
                {
                    case 0: allEntriesTab.setSelected(true); break;
                    case 1: myEntriesTab.setSelected(true); break;
                    case 2: gamesTab.setSelected(true); break;
                }
            }
        }));

        // onPageSelected does not fire for the initial page, so tab 0 is highlighted here by hand.
        allEntriesTab.setSelected(true);
        allEntriesTab.setOnClickListener(createTabClickListener(0));
        myEntriesTab.setOnClickListener(createTabClickListener(1));
        gamesTab.setOnClickListener(createTabClickListener(2));

        NavigationDrawer.show(this);

        // Attached last, once the view fields and listeners exist, because the presenter reports
        // back through the view methods below, which use those fields.
        contestPresenter.attach(this, getIntent().getExtras().getString("ContestUrl"), getIntent().getExtras().getString("EntriesUrl"), getIntent().getExtras().getString("ContestName"));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The current page is shown again after resuming. onPause does the reverse, telling the
        // presenter first and then hiding the page.
        contestPresenter.onBecameVisible();
        if (pageViews[selectedPage] != null)
        {
            pageViews[selectedPage].onPageShow();
        }
    }

    @Override
    protected void onPause()
    {
        contestPresenter.onNoLongerVisible();
        if (pageViews[selectedPage] != null)
        {
            pageViews[selectedPage].onPageHide();
        }
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // Detaching stops presenter callbacks into this activity. Stopping the header progress
        // covers a load that never reported onLoadFinished.
        super.onDestroy();
        contestPresenter.detach();
        headerProgressView.stop();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_contest;
    }

    /**
     * Tapping another tab switches pages; tapping the current tab scrolls its list to the top. For
     * tabIndex 1, the fragment is found under the tag "android:switcher:" + pager id + ":1". That
     * fragment's view must hold a ListView tagged "fragment_list", or the lookup throws
     * NullPointerException.
     */
    private View.OnClickListener createTabClickListener(final int tabIndex) {
      return new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if (pager.getCurrentItem() != tabIndex)
                  pager.setCurrentItem(tabIndex);
              else {
                  // Fragments of the pager are found by the tag FragmentPagerAdapter gives them.
                  // This forces scrolling to top when clicking the already selected tab

                  // Get ListView from Fragment
                  ListView list = (ListView) getSupportFragmentManager()
                          .findFragmentByTag("android:switcher:" + pager.getId() + ":" + tabIndex).getView().findViewWithTag("fragment_list");

                  // dispatch ACTION_CANCEL event to end any touch gesture in progress on the list
                  list.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                          SystemClock.uptimeMillis(),MotionEvent.ACTION_CANCEL,0,0,0));

                  // scroll to top
                  list.setSelection(0);
              }
          }
      };

    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The home (up) button finishes the activity. Returning true consumes every item,
        // including all others.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return true;
    }

    @Override
    public final void onAttached() {
        // Unlike the other callbacks, this one is not posted with runOnUiThread, so it must be
        // called on the UI thread.
        headerProgressView.setVisibility(View.VISIBLE);
        headerProgressView.start("ContestHeader");
    }

    @Override
    public final void onLoadFinished() {
        // Posted to the UI thread because the presenter may report from another thread; the other
        // view callbacks below do the same.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                headerProgressView.setVisibility(View.INVISIBLE);
                headerProgressView.stop();
            }
        });
    }

    /**
     * Live contests show the scoreline, built from the summary's contest and entry ranks.
     * showSettledSummary hides it.
     */
    @Override
    public final void showLiveSummary(final ContestSummary summary) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scoreLineView.setVisibility(View.VISIBLE);
                scoreLineView.bind(scorelinePresenter.buildParams(summary.contest, summary.entryRanks));
            }
        });
    }

    @Override
    public final void showSettledSummary(final ContestSummary summary) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE keeps the scoreline's space in the layout, so the header does not
                // shift between live and settled states.
                scoreLineView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Prize title and description are visible for recent contests. showLiveLayout hides them.
     */
    @Override
    public final void showSettledLayout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prizeDescription.setVisibility(View.VISIBLE);
                prizeTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public final void showLiveLayout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prizeDescription.setVisibility(View.INVISIBLE);
                prizeTitle.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public final void showCancelled(final String prizeRefundText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The prize views are shared by all result states, so the trophy drawable that
                // showWinnings may have set is cleared here. The refund text is formatted into the
                // cancelled string.
                prizeTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                prizeTitle.setText(getString(R.string.finalconteststate_contestcancelled, prizeRefundText));
                prizeDescription.setText(getString(R.string.finalconteststate_contestcancelled_subtitle));
            }
        });
    }

    @Override
    public final void showNoWinnings() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prizeTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                prizeTitle.setText(getString(R.string.finalconteststate_userlost));
                prizeDescription.setText(R.string.finalconteststate_userlost_subtitle);
            }
        });
    }

    @Override
    public final void showWinnings(final String prizeOrNothing) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The trophy drawable goes in the first (left) slot; the other three stay empty.
                prizeTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trophiestrophy__black, 0, 0, 0);
                prizeTitle.setText(getString(R.string.finalconteststate_userwon));
                prizeDescription.setText(prizeOrNothing);
            }
        });
    }

    @Override
    public final void showMultipleWinnings(final String winnerName, final String prizeText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prizeTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trophiestrophy__black, 0, 0, 0);
                prizeTitle.setText(getString(R.string.finalconteststate_userwon));
                // The description joins the winner name and prize text through a format string,
                // while the title is the same as for a single win.
                prizeDescription.setText(getString(R.string.contestsummary_totalPrizesText, winnerName, prizeText));
            }
        });
    }

    @Override
    public final void openContestDetails(String contestUrl, String contestName) {
        Intent contestDetailsIntent = new Intent(this, ContestDetailsActivity.class);
        contestDetailsIntent.putExtra("ContestUrl", contestUrl);
        contestDetailsIntent.putExtra("ContestName", contestName);
        // The details screen always receives the fixed state "recentOrLive" from here, alongside
        // the URL and name it is given.
        contestDetailsIntent.putExtra("ContestState", "recentOrLive");
        startActivity(contestDetailsIntent);
    }
}
