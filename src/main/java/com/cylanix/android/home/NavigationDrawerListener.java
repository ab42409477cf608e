/*
 * Turns navigation-drawer menu choices into actions on the hosting activity. The constructor
 * injects the updates presenter and analytics provider through the application object, so both are
 * set before any menu callback arrives. onMenuItemSelected switches on the item id. Update and
 * logout open confirmation dialogs tagged with request codes. Four items open WebViewActivity
 * through openWebView and record analytics. Any other id shows a toast.
 */
package com.cylanix.android.home;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.cylanix.android.CylaNixApplication;
import com.cylanix.android.analytics.AnalyticsProvider;
import com.cylanix.android.live.R;
import com.cylanix.android.updates.UpdatesPresenterInterface;
import com.cylanix.android.webview.WebViewActivity;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import javax.inject.Inject;

public class NavigationDrawerListener implements NavigationDrawerFragment.NavigationDrawerCallbacks {

    private final FragmentActivity activity;
    @Inject
    UpdatesPresenterInterface updatesPresenter;
    @Inject
    AnalyticsProvider analyticsProvider;

    public NavigationDrawerListener(FragmentActivity activity) {
        this.activity = activity;
        // The application object fills the @Inject fields; without this call analyticsProvider
        // stays null and the web-view cases would throw.
        CylaNixApplication.get(activity).inject(this);
    }

    @Override
    public final void onMenuItemSelected(int itemId) {
        switch(itemId) {
            case R.id.menu_option_update:
                // Request code 2 lets this dialog's button callbacks be told apart from the logout
                // dialog, which uses 1.
                SimpleDialogFragment.createBuilder(activity, activity.getSupportFragmentManager())
                        .setTitle(String.format(activity.getString(R.string.update_dialog_title), (Object) null))
                        .setMessage(null)
                        .setRequestCode(2)
                        .setPositiveButtonText(activity.getString(R.string.update_dialog_positive))
                        .setNegativeButtonText(activity.getString(R.string.update_dialog_negative))
                        .show();
                break;
            case R.id.menu_option_support:
                // Support is the only page opened with the version name shown, and the only one
                // that logs an event as well as a screen view.
                openWebView("https://www.fantasysports.example/support-android", activity.getString(R.string.webview_support_title), true);
                analyticsProvider.trackEvent("View Support");
                analyticsProvider.trackScreen("support");
                break;
            case R.id.menu_option_transaction_history:
                openWebView("https://www.fantasysports.example/transaction-history-android", activity.getString(R.string.webview_transaction_history_title), false);
                analyticsProvider.trackScreen("transaction_history");
                break;
            case R.id.menu_option_rules:
                openWebView("https://www.fantasysports.example/rules-android", activity.getString(R.string.webview_rules_title), false);
                analyticsProvider.trackScreen("rules");
                break;
            case R.id.menu_option_about_cylanix:
                openWebView("https://www.fantasysports.example/about-android", activity.getString(R.string.webview_about_title), false);
                analyticsProvider.trackScreen("about");
                break;
            case R.id.menu_option_logout:
                // Unlike the update dialog, no negative button text is set here.
                SimpleDialogFragment.createBuilder(activity, activity.getSupportFragmentManager())
                        .setTitle(R.string.menu_logout)
                        .setMessage(R.string.logout_confirm)
                        .setRequestCode(1)
                        .setPositiveButtonText(R.string.button_continue)
                        .show();
                break;
            // Any id not matched above, such as a menu item with no case of its own, gets a toast
            // instead of an action.
            default:
                Toast.makeText(activity, "This feature is not yet implemented", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Builds an explicit intent for WebViewActivity with url, title and flag under the "Url",
     * "Title" and "ShowVersionName" extra keys, which the receiving activity has to read by the
     * same names.
     */
    private void openWebView(String url, String title, Boolean showVersionName)
    {
        final Intent intent = new Intent(activity, WebViewActivity.class);

        intent.putExtra("Url", url);
        intent.putExtra("Title", title);
        intent.putExtra("ShowVersionName", showVersionName);

        activity.startActivity(intent);
    }

}
