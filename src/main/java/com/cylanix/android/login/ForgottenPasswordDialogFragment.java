/*
 * Dialog that collects an email address for a password reset. The LoginPresenter is injected in
 * onAttach, before onCreateDialog runs. The send button passes the field's raw text to
 * presenter.requestPasswordReset. Progress and results reach the user through the presenter's
 * view, not through this dialog.
 */
package com.cylanix.android.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.cylanix.android.CylaNixApplication;
import com.cylanix.android.core.login.LoginPresenter;
import com.cylanix.android.live.R;

import javax.inject.Inject;

/**
 * Asks for the email address of a forgotten password and hands it to the login presenter, whose
 * view (LoginFragment) shows the progress and the result.
 */
public class ForgottenPasswordDialogFragment extends DialogFragment {
    @Inject
    LoginPresenter presenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection happens here, so presenter is set before the dialog can be shown and its
        // button clicked.
        CylaNixApplication.get(activity).inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog takes the view through setView.
        View layout = getActivity().getLayoutInflater().inflate(R.layout.dialog_forgotten_password, null);
        final EditText emailInput = (EditText) layout.findViewById(R.id.forgotten_password_email);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.forgotten_password_dialog_title)
                .setView(layout)
                .setPositiveButton(R.string.forgotten_password_dialog_send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is passed untrimmed and unchecked, so an empty field still
                        // starts a request.
                        presenter.requestPasswordReset(emailInput.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
