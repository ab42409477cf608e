/*
 * Hosts the welcome screen as the view side of WelcomePresenter. onCreate binds the views, hides
 * the action bar, wires the login and about actions, creates the Uninstaller and attaches to the
 * presenter; onDestroy clears the background image and detaches. Each onResume first lets the
 * Uninstaller decide whether to show its dialog and then calls launchApp on the presenter, which
 * can lead to navigateToHome. The uninstall dialog's buttons come back through the two dialog
 * callbacks, matched by request code.
 */
package com.cylanix.android.login;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.BaseActivity;
import com.cylanix.android.contestDetails.Transitions;
import com.cylanix.android.core.login.WelcomePresenter;
import com.cylanix.android.core.login.WelcomePresenterView;
import com.cylanix.android.home.HomeActivity;
import com.cylanix.android.home.Uninstaller;
import com.cylanix.android.live.R;
import com.cylanix.android.webview.WebViewActivity;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import javax.inject.Inject;

public class WelcomeActivity extends BaseActivity implements WelcomePresenterView, ISimpleDialogListener {
    @Inject
    WelcomePresenter presenter;

    Button loginButton;

    TextView aboutTextView;

    ImageView background;

    private Uninstaller uninstaller;
    /**
     * Holds this activity so the login click listener, an inner class, can pass it to the fade
     * transition.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the listeners below, which use the fields this call binds.
        ButterKnife.inject(this);
        activity = this;

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);

                // The play-to-self marker from this activity's launch intent is forwarded so the
                // next screen sees it too.
                if (Uninstaller.isPlayToSelfIntent(getIntent())) {
                    intent.putExtra("PLAY_TO_SELF", true);
                }

                startActivity(intent);
                Transitions.applyFadeTransition(activity);
            }
        });

        aboutTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent aboutIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                aboutIntent.putExtra("Url", "http://www.app.example/about-android");
                aboutIntent.putExtra("Title", getString(R.string.webview_about_title));
                aboutIntent.putExtra("SessionCookies", false);
                startActivity(aboutIntent);
            }
        });

        uninstaller = new Uninstaller(this);
        // Set here and cleared in onDestroy, so the drawable is referenced only while the activity
        // lives.
        background.setImageDrawable(getResources().getDrawable(R.drawable.welcome_background_image));

        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the drawable drops the image view's reference to it.
        background.setImageDrawable(null);
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, before the presenter is asked to launch.
        uninstaller.maybeShowUninstallDialog();

        presenter.launchApp();
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_welcome; }

    @Override
    public void navigateToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TASK with NEW_TASK makes HomeActivity the root of a fresh task, leaving no welcome
        // screen to go back to.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Uninstaller.isPlayToSelfIntent(getIntent())) {
            intent.putExtra("PLAY_TO_SELF", true);
         }

        startActivity(intent);
        Transitions.applyFadeTransition(this);
    }

    /**
     * {@link eu.inmite.android.lib.dialogs.ISimpleDialogListener} callback
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Request code of the uninstall dialog
        if (requestCode == HomeActivity.UNINSTALL_DIALOG) {
            // On the positive button the Uninstaller either uninstalls or opens itself, as its
            // method name says.
            uninstaller.uninstallOrOpenSelf();
        }
    }

    /**
     * {@link eu.inmite.android.lib.dialogs.ISimpleDialogListener} callback
     */
    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Request code of the uninstall dialog
        if (requestCode == HomeActivity.UNINSTALL_DIALOG) {
            // Dismissing records the time in the Uninstaller.
            uninstaller.saveDismissedTime();
        }
    }
}
