/*
 * On a fresh start it adds LoginFragment to its container and, when the launching intent asks for
 * it, shows a one-button dialog about the logout. After a recreation it adds neither.
 */
package com.cylanix.android.login;

import android.os.Bundle;

import com.cylanix.android.BaseActivity;
import com.cylanix.android.live.R;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

/**
 * Hosts LoginFragment. Started with EXTRA_SHOW_KICK_DIALOG when the user was logged out because
 * the session could not be renewed; it then says so.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a recreation the fragment manager restores the fragment and the dialog itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_fragment_container, new LoginFragment())
                    .commit();

            // The extra defaults to false, so a normal launch skips the dialog; it is a plain
            // boolean read under a literal key.
            if (getIntent().getBooleanExtra("EXTRA_SHOW_KICK_DIALOG", false)) {
                SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                        .setTitle(R.string.kick_dialog_title)
                        .setMessage(R.string.kick_dialog_message)
                        .setPositiveButtonText(R.string.button_ok)
                        .show();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
