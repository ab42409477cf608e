/*
 * Home screen built on LoggedInActivity. onCreate wires the tab views, the pager and
 * HomeTabsPresenter, and the pager adapter fills pageViews as it instantiates fragments.
 * selectedPage and resumed decide which page gets onPageShow. Pages are shown and hidden from
 * three places (a page change, resume and pause, and late instantiation), so the selected page is
 * shown whenever the activity is resumed. The presenter receives this activity as its
 * HomeTabsPresenterView, and the Uninstaller's dialog answers come back under UNINSTALL_DIALOG.
 */
package com.cylanix.android.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylanix.android.LoggedInActivity;
import com.cylanix.android.announcements.AnnouncementView;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.home.HomeTabsPresenter;
import com.cylanix.android.core.home.HomeTabsPresenterView;
import com.cylanix.android.live.R;
import com.cylanix.android.ui.PagerListenerAdapter;
import com.cylanix.android.ui.PagerView;
import com.cylanix.android.upcomingContests.RosterEntriesListFragment;
import com.cylanix.android.upcomingContests.config.RosterEntriesConfigFactory;

import javax.inject.Inject;

/**
 * Home screen: the drawer, the announcement banner and three tabs (upcoming, live and recent
 * rosters) with the upcoming and live entry counts as badges.
 */
public class HomeActivity extends LoggedInActivity implements HomeTabsPresenterView {

    /**
     * Request code of the Uninstaller's dialog.
     */
    public static final int UNINSTALL_DIALOG = 3;

    /**
     * Tab names by pager position, for TabViewedEvent.
     */
    private static final Tab.Name[] TAB_NAMES = {Tab.Name.Upcoming, Tab.Name.Live, Tab.Name.Recent};

    /**
     * Gets this activity as its view in onCreate, after the badge views exist, and is unregistered
     * in onDestroy.
     */
    @Inject
    HomeTabsPresenter presenter;

    /**
     * Used to post a TabViewedEvent for the default tab and for each later selection.
     */
    @Inject
    EventBus eventBus;

    ViewPager pager;

    /**
     * Tab views in pager order, so an index matches both TAB_NAMES and the pager position.
     */
    View[] tabs = new View[3];

    TextView upcomingCountView;

    TextView liveCountView;

    AnnouncementView announcementView;

    Uninstaller uninstaller;

    /**
     * Indexed by pager position; a slot is null until its fragment is instantiated.
     */
    PagerView[] pageViews = new PagerView[3];

    /**
     * Pager position of the page treated as visible; it starts at the first tab.
     */
    int selectedPage = 0;

    /**
     * True between onResume and onPause; instantiateItem reads it to show a page that is created
     * while the screen is already in front.
     */
    boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationDrawer.attachDrawerLayout(this);

        tabs[0] = findViewById(R.id.upcoming_tab);
        tabs[1] = findViewById(R.id.live_tab);
        tabs[2] = findViewById(R.id.recent_tab);
        upcomingCountView = (TextView) findViewById(R.id.upcoming_tab_count);
        liveCountView = (TextView) findViewById(R.id.live_tab_count);
        announcementView = (AnnouncementView) findViewById(R.id.announcement_view);

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        // All three pages stay attached while the screen lives.
        pager.setOffscreenPageLimit(2);
        // Three listeners are chained; the anonymous one keeps pageViews, the tab highlight and
        // the TabViewedEvent in step with the pager.
        pager.setOnPageChangeListener(new ViewPagerListeners(new PagerMaskListener(this), new PagerSliderListener(this), new PagerListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                // The new page is shown before the old one is hidden.
                if (pageViews[position] != null) {
                    pageViews[position].onPageShow();
                }
                // selectedPage still holds the previous page here, so it may be updated only after
                // that page is hidden.
                if (pageViews[selectedPage] != null) {
                    pageViews[selectedPage].onPageHide();
                }
                selectedPage = position;
                selectTab(position);
                // TAB_NAMES is indexed by position, so the adapter's count must not exceed its
                // three names.
                eventBus.post(new TabViewedEvent(TAB_NAMES[position], Tab.Action.WasSelected));
            }
        }));

        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tab click only moves the pager; the page change listener then handles
                    // selection, showing and the event.
                    pager.setCurrentItem(position);
                }
            });
        }
        // No page change fires for the starting page, so its tab is marked selected here.
        selectTab(selectedPage);

        uninstaller = new Uninstaller(this);
        presenter.attach(this);
        // Posted as ByDefault rather than WasSelected, because no user action chose this page.
        eventBus.post(new TabViewedEvent(TAB_NAMES[selectedPage], Tab.Action.ByDefault));
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Paired with stop() in onPause and with unregister() in onDestroy.
        announcementView.attach();
        // On the first resume the pages do not exist yet; HomePagerAdapter shows the page then.
        if (pageViews[selectedPage] != null) {
            pageViews[selectedPage].onPageShow();
        }
        // Checked on every resume; the dialog's buttons come back through onPositiveButtonClicked
        // and onNegativeButtonClicked with UNINSTALL_DIALOG.
        uninstaller.maybeShowUninstallDialog();
    }

    @Override
    protected void onPause() {
        resumed = false;
        announcementView.stop();
        if (pageViews[selectedPage] != null) {
            pageViews[selectedPage].onPageHide();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attach made in onCreate.
        presenter.unregister();
        // AnnouncementView.unregister() unsubscribes its presenter.
        announcementView.unregister();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Only the uninstall dialog is handled here; other request codes go to the parent class.
        if (requestCode == UNINSTALL_DIALOG) {
            uninstaller.uninstallOrOpenSelf();
        } else {
            super.onPositiveButtonClicked(requestCode);
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Declining the uninstall dialog records the dismissal time through the Uninstaller; other
        // codes go to the parent class.
        if (requestCode == UNINSTALL_DIALOG) {
            uninstaller.saveDismissedTime();
        } else {
            super.onNegativeButtonClicked(requestCode);
        }
    }

    @Override
    public final void setUpcomingCount(int count) {
        showCount(upcomingCountView, count);
    }

    @Override
    public final void setLiveCount(int count) {
        showCount(liveCountView, count);
    }

    /**
     * The text is always set, but the badge is hidden at zero or below: a count of 0 hides it and
     * 3 shows "3".
     */
    private static void showCount(TextView countView, int count) {
        countView.setText(String.valueOf(count));
        countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks exactly one tab selected; a position outside 0..2 leaves every tab unselected.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    /**
     * Pages 0, 1 and 2 list the upcoming, live and settled rosters.
     */
    private class HomePagerAdapter extends FragmentPagerAdapter {

        HomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * super returns either a new fragment or one the FragmentManager already holds, so the
         * page is recorded in both cases.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object result = super.instantiateItem(container, position);
            // Every page fragment is assumed to implement PagerView, so RosterEntriesListFragment
            // must keep doing so.
            pageViews[position] = (PagerView) result;
            // The pages are created at the first layout, after onResume has run.
            if (resumed && position == selectedPage) {
                pageViews[position].onPageShow();
            }
            return result;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Cleared before the page is destroyed, so the show and hide calls never reach a
            // removed page.
            pageViews[position] = null;
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                // These positions must match TAB_NAMES and the tabs array: 0 is upcoming, 1 is
                // live, and any other position is settled.
                case 0: return RosterEntriesListFragment.newInstance(RosterEntriesConfigFactory.upcomingConfig());
                case 1: return RosterEntriesListFragment.newInstance(RosterEntriesConfigFactory.liveConfig());
                default: return RosterEntriesListFragment.newInstance(RosterEntriesConfigFactory.settledConfig());
            }
        }

        @Override
        public int getCount() {
            // Fixed at three, to match tabs, pageViews and TAB_NAMES.
            return 3;
        }
    }
}
