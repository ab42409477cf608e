/*
 * Shows one upcoming entry on its own screen. onCreate reads the entry, contest and entries URLs
 * and the display name from the intent extras, sets up the action bar with a back indicator and
 * the entry name as title, and hands the URLs to UpcomingSingleEntryPresenter through attachView.
 * onResume and onPause forward visibility changes to the presenter, and onDestroy unregisters from
 * it.
 */
package com.cylanix.android.upcomingEntry;

import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.cylanix.android.LoggedInActivity;
import com.cylanix.android.core.upcomingEntry.UpcomingSingleEntryPresenter;
import com.cylanix.android.core.upcomingEntry.UpcomingSingleEntryPresenterView;
import com.cylanix.android.home.NavigationDrawer;
import com.cylanix.android.live.R;

import javax.inject.Inject;

public class UpcomingSingleEntryActivity extends LoggedInActivity implements UpcomingSingleEntryPresenterView
{
    @Inject UpcomingSingleEntryPresenter presenter;

    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_upcoming_single_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Views are bound after BaseActivity has set the layout from getLayoutId.
        ButterKnife.inject(this);

        NavigationDrawer.show(this);
        // getExtras returns null when the intent has no extras, so this screen has to be started
        // with an extras bundle; a missing key yields a null string.
        String entryUrl = getIntent().getExtras().getString("EntryUrl");
        String entryName = getIntent().getExtras().getString("FormattedId");

        ActionBar actionBar = getActionBar();
        if(actionBar != null)
        {
            // setHomeAsUpIndicator exists only from API 18, so newer devices get the custom back
            // arrow and a transparent icon, while older ones show the app icon instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                actionBar.setHomeAsUpIndicator(R.drawable.action_bar_iconsf_back);
                actionBar.setIcon(android.R.color.transparent);
            }
            else
            {
                actionBar.setIcon(R.drawable.action_bar_iconsf_icon);
            }

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setTitle(entryName);
        }
        String contestDetailsUrl = getIntent().getExtras().getString("ContestUrl");
        String entriesUrl = getIntent().getExtras().getString("EntriesUrl");
        // contest name is read but not used
        getIntent().getExtras().getString("ContestName");
        // The arguments go in contest, entries, entry order, not the order in which the extras
        // were read.
        presenter.attachView(this, contestDetailsUrl, entriesUrl, entryUrl);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        presenter.onBecameVisible();
    }

    @Override
    protected void onPause()
    {
        // The presenter is told before super.onPause, mirroring onResume, where it is told after
        // super.onResume.
        presenter.onNoLongerVisible();
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        presenter.unregister();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Any menu item, including the action bar's up arrow, closes this screen, and returning
        // true marks the item as handled.
        finish();
        return true;
    }
}
