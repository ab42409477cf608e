/*
 * Shows the signed-in user's details and a fixed list of menu entries inside a navigation drawer,
 * and passes taps to a callbacks listener. onCreateView binds the views, injects dependencies and
 * fills in the version label. It then attaches itself to the user details presenter as the view
 * behind showLoading, hideLoading and showUser, and wires the menu clicks. If a DrawerLayout was
 * supplied before the view was created, it also builds an ActionBarDrawerToggle that keeps the
 * home icon in step and posts DrawerOpenedEvent on each opening. onDetach detaches the presenter
 * and drops the callbacks.
 */
package com.cylanix.android.home;

import android.app.ActionBar;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.DrawerOpenedEvent;
import com.cylanix.android.CylaNixApplication;
import com.cylanix.android.VersionInfo;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.common.ui.textviews.EundMediumTextView;
import com.cylanix.android.common.ui.textviews.EundTextView;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.Log;
import com.cylanix.android.core.login.UserDetailsPresenter;
import com.cylanix.android.core.login.UserDetailsPresenterView;
import com.cylanix.android.core.user.User;
import com.cylanix.android.live.R;
import com.cylanix.android.updates.UpdatesPresenterInterface;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class NavigationDrawerFragment extends Fragment implements UserDetailsPresenterView {

    EundMediumTextView userNameView;
    CircleImageView iconImageView;
    EundMediumTextView accountBalanceView;
    EundTextView pendingBonusView;
    EundTextView cylaNixPointsView;
    ProgressView progressView;
    TextView versionView;
    TextView updateTextView;
    View updateSpacer;
    View updateDividerTop;
    View updateDividerBottom;

    @Inject UserDetailsPresenter userDetailsPresenter;
    @Inject EventBus eventBus;
    @Inject UpdatesPresenterInterface updatesPresenter;
    @Inject VersionInfo versionInfo;

    NavigationDrawerCallbacks callbacks;
    ActionBarDrawerToggle drawerToggle;
    DrawerLayout drawerLayout;

    /**
     * onCreateView attaches a click listener to each of these ids. Each id must exist in
     * drawer_menu_view, or findViewById returns null and setOnClickListener throws.
     */
    private int[] menuItemIds = new int[]{
            R.id.menu_option_rules,
            R.id.menu_option_transaction_history,
            R.id.menu_option_about_cylanix,
            R.id.menu_option_support,
            R.id.menu_option_update,
            R.id.menu_option_logout,
    };
    private boolean restoredFromState;
    private int versionCode;

    @Override
    public final void showLoading() {
        progressView.start("NavigationDrawer");
        progressView.setVisibility(View.VISIBLE);
        iconImageView.setVisibility(View.INVISIBLE);
        userNameView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void hideLoading() {
        progressView.stop();
        progressView.setVisibility(View.INVISIBLE);
        iconImageView.setVisibility(View.VISIBLE);
        userNameView.setVisibility(View.VISIBLE);
    }

    /**
     * A null user changes nothing. The avatar is loaded only when its URL is non-empty, with the
     * placeholder shown while loading and on error; otherwise the placeholder set in onCreateView
     * stays.
     */
    @Override
    public final void showUser(User user) {
        if (user != null) {
            if (user.avatar != null && user.avatar.length() > 0) {
                Picasso.with(getActivity()).load(user.avatar).placeholder(R.drawable.placeholder_avatar)
                        .error(R.drawable.placeholder_avatar).into(iconImageView);
            }
            userNameView.setText(user.userName);
            accountBalanceView.setText(CylaNixNumberFormatter.formatCurrency(user.accountBalance));
            pendingBonusView.setText(CylaNixNumberFormatter.formatCurrency(user.pendingBonus));
            cylaNixPointsView.setText("" + CylaNixNumberFormatter.formatNumber(user.cylanixPoints));
        }
    }

    /**
     * onDetach clears this, so a fragment that is attached again gets no menu callbacks until this
     * is called again.
     */
    public final void setCallbacks(NavigationDrawerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-null saved state means the fragment is being recreated, and restoredFromState
        // records that.
        if (savedInstanceState != null) {
            restoredFromState = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this the fragment's onOptionsItemSelected is never called, and home-button taps
        // would not reach the drawer toggle.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.drawer_menu_view, container, false);

        // Views are bound before injection, and both happen before anything below uses the views,
        // versionInfo, userDetailsPresenter or eventBus.
        ButterKnife.inject(this, view);
        CylaNixApplication.get(getActivity()).inject(this);

        try {
            // If the package lookup fails, the version label stays unset and versionCode stays 0.
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            versionView.setText(versionInfo.getVersionLabel(packageInfo));
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.getLogger();
        }
        // Shows the placeholder until showUser receives a user with an avatar URL.
        Picasso.with(getActivity()).load(R.drawable.placeholder_avatar).into(iconImageView);
        // From here the presenter may call showLoading, hideLoading and showUser, which need the
        // views bound above.
        userDetailsPresenter.attachView(this);
        // Each listener captures its own menuItemId and reads drawerLayout and callbacks at click
        // time. For example, tapping the logout entry closes the drawer if one is attached and
        // then passes R.id.menu_option_logout to onMenuItemSelected.
        for (final int menuItemId : menuItemIds) {
            View menuItemView = view.findViewById(menuItemId);
            menuItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.START);
                    }
                    if (null != callbacks) {
                        callbacks.onMenuItemSelected(menuItemId);
                    }
                }
            });
        }

        // When NavigationDrawer.show was used instead of attachDrawerLayout, drawerLayout is null
        // and this whole block is skipped, leaving no toggle.
        if (drawerLayout != null) {
            drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
            ActionBar actionBar = getActivity().getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            drawerToggle = new ActionBarDrawerToggle(
                    getActivity(),
                    drawerLayout,
                    R.drawable.ic_drawer,
                    R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close
            ) {
                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                    // Drawer callbacks can arrive after the fragment has been removed, when
                    // getActivity() would return null, so the isAdded check returns early.
                    if (!NavigationDrawerFragment.this.isAdded()) {
                        return;
                    }
                    getActivity().invalidateOptionsMenu();
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    if (!NavigationDrawerFragment.this.isAdded()) {
                        return;
                    }
                    getActivity().invalidateOptionsMenu();
                    // Sent on every opening, so subscribers see one DrawerOpenedEvent per opening.
                    eventBus.post(new DrawerOpenedEvent());
                }
            };

            // syncState is deferred until the DrawerLayout has been laid out and has restored its
            // state, so the indicator matches whether the drawer is open.
            drawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    drawerToggle.syncState();
                }
            });
            drawerLayout.setDrawerListener(drawerToggle);
        }

        return view;
    }

    public final void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with attachView in onCreateView, so the presenter stops calling into this fragment
        // once it leaves the activity.
        userDetailsPresenter.detachView();
        callbacks = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // drawerToggle is null unless the drawer block in onCreateView ran; the toggle must hear
        // about configuration changes to keep its indicator right.
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true when the toggle handled a home-button tap by opening or closing the drawer;
        // any other item falls through to the superclass.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives the view id of the tapped entry, which is always one of menuItemIds.
     */
    public interface NavigationDrawerCallbacks {
        void onMenuItemSelected(int id);
    }
}
