/*
 * Runs the login screen as the view side of LoginPresenter. onCreateView binds the views and
 * restores the email, password and password-visibility state from the saved bundle. It then wires
 * submit, forgotten-password, remember-me and show/hide controls, and only after all that attaches
 * itself to the presenter. The presenter answers through the LoginPresenterView callbacks, which
 * set field errors, show or remove a progress dialog tagged "ProgressDialog", show message
 * dialogs, and start HomeActivity on success. Retry buttons come back through
 * onPositiveButtonClicked, which picks the action by request code from clickListeners.
 * onSaveInstanceState writes the three values that onCreateView reads back.
 */
package com.cylanix.android.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.BaseFragment;
import com.cylanix.android.common.ui.progress.ProgressDialogFragment;
import com.cylanix.android.core.login.LoginPresenter;
import com.cylanix.android.core.login.LoginPresenterView;
import com.cylanix.android.home.HomeActivity;
import com.cylanix.android.home.Uninstaller;
import com.cylanix.android.live.R;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements
        LoginPresenterView, ISimpleDialogListener {

    @Inject
    LoginPresenter presenter;

    /**
     * Bound by the view injector; its label text is also what gets saved as the
     * password-visibility state.
     */
    TextView passwordToggle;

    /**
     * Bound by the view injector to R.id.password, the same view passwordEditText later finds by
     * id, so both fields refer to one EditText in this layout.
     */
    EditText passwordInput;

    /**
     * Set by findViewById in onCreateView, not by the view injector.
     */
    EditText emailInput;

    EditText passwordEditText;

    Switch keepLoggedInSwitch;

    interface OnClick {
        void onClick();
    }

    /**
     * Maps a dialog request code to the action its positive button runs; the entries are added in
     * onCreateView.
     */
    private Map<Integer, OnClick> clickListeners = new HashMap<Integer, OnClick>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_login, container, false);
        // Must run before the listeners below, which use passwordToggle, passwordInput and
        // keepLoggedInSwitch as set by this call.
        ButterKnife.inject(this, layout);

        emailInput = (EditText) layout.findViewById(R.id.email);
        // A null bundle or a missing key leaves the field with its inflated text.
        String emailValue = savedInstanceState != null ? savedInstanceState.getString("EmailValue") : null;
        if (emailValue != null) {
            emailInput.setText(emailValue);
        }

        passwordEditText = (EditText) layout.findViewById(R.id.password);
        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent event) {
                boolean result = false;
                // Submit on the custom action id 42 or the done action
                if (actionId == 42 | actionId == EditorInfo.IME_ACTION_DONE) {
                    // Old errors are cleared before submitting, so only errors from this attempt
                    // are shown.
                    emailInput.setError(null);
                    passwordEditText.setError(null);
                    submitCredentials();
                    // Returning true consumes the action; any other action returns false and gets
                    // the editor's default handling.
                    result = true;
                }
                return result;
            }
        });
        String passwordValue = savedInstanceState != null ? savedInstanceState.getString("PasswordValue") : null;
        if (passwordValue != null) {
            passwordEditText.setText(passwordValue);
        }
        // The button runs the same steps as the keyboard's submit action.
        layout.findViewById(R.id.log_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailInput.setError(null);
                passwordEditText.setError(null);
                submitCredentials();
            }
        });

        layout.findViewById(R.id.forgotten_password_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgottenPasswordDialogFragment forgottenPasswordFragment = new ForgottenPasswordDialogFragment();
                forgottenPasswordFragment.show(getFragmentManager(), "ForgottenPassword");
            }
        });

        keepLoggedInSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change of the switch is pushed to the presenter, including a change made by
                // setRememberMeChecked.
                presenter.setRememberMe(isChecked);
            }
        });

        // Restore the visible password state after recreation
        if (savedInstanceState != null && savedInstanceState.getString("PasswordSwitchValue").equals(getString(R.string.prompt_hide_password))) {
            // The saved toggle label tells which state was showing: if it reads as the hide
            // prompt, the password was visible and is made visible again.
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordToggle.setText(getString(R.string.prompt_hide_password));
        }
        passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is read before the input type changes so the cursor can be put
                // back afterwards.
                int start = passwordInput.getSelectionStart();
                int end = passwordInput.getSelectionEnd();
                // Only the hidden password type counts as hidden. Any other input type, including
                // the restored visible one, is switched back to hidden on the next tap.
                if (passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordToggle.setText(getString(R.string.prompt_hide_password));
                } else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordToggle.setText(getString(R.string.prompt_show_password));
                }
                // Only a plain cursor is restored. For example, a cursor at 5 with no selection is
                // put back at 5, but a selection from 2 to 5 is not restored.
                if (start == end)
                    passwordInput.setSelection(start);
            }
        });

        // Dialog request codes: 1 retries the login, 2 retries the password reset
        clickListeners.put(1, new OnClick() {
            @Override
            public void onClick() {
                submitCredentials();
            }
        });
        clickListeners.put(2, new OnClick() {
            @Override
            public void onClick() {
                presenter.retryPasswordReset();
            }
        });

        // Attached only after every view and listener is set up, so presenter callbacks such as
        // setRememberMeChecked find bound views.
        presenter.attachView(this);

        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreateView reads: "EmailValue", "PasswordValue" and
        // "PasswordSwitchValue".
        outState.putString("EmailValue", emailInput.getText().toString());
        outState.putString("PasswordValue", passwordEditText.getText().toString());
        outState.putString("PasswordSwitchValue", passwordToggle.getText().toString());
    }

    /**
     * Sends both fields exactly as typed and leaves all checking to the presenter; dialog request
     * code 1 also calls it to retry.
     */
    void submitCredentials() {
        String email = emailInput.getText().toString();
        String password = passwordEditText.getText().toString();
        presenter.submitLogin(email, password);
    }

    @Override
    public void showEmailError() {
        // Focus moves to the field that has the error, so the user lands on it.
        emailInput.setError(getString(R.string.error_invalid_email));
        emailInput.requestFocus();
    }

    @Override
    public void showPasswordError() {
        passwordEditText.setError(getString(R.string.error_field_required));
        passwordEditText.requestFocus();
    }

    @Override
    public void showLoading() {
        showProgress(getString(R.string.dialog_logging_in));
    }

    @Override
    public void showPasswordResetLoading() {
        // Password-reset progress uses an empty message, while login progress uses the logging-in
        // text.
        showProgress("");
    }

    @Override
    public void hideLoading() {
        // Looks the dialog up by the same tag showProgress uses; if none is present, nothing is
        // done.
        Fragment progressDialog = getFragmentManager().findFragmentByTag("ProgressDialog");
        if (progressDialog != null)
        {
            ((ProgressDialogFragment) progressDialog).dismissDialog();
            // After the dialog is dismissed, its fragment is also removed in a separate
            // transaction.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.remove(progressDialog);
            ft.commit();
        }
    }

    @Override
    public void navigateToHome() {
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        // CLEAR_TASK together with NEW_TASK starts HomeActivity as the root of a fresh task, so
        // the login screens are dropped from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);

        // The play-to-self marker is copied from the intent that launched the hosting activity.
        if (Uninstaller.isPlayToSelfIntent(getActivity().getIntent())) {
            intent.putExtra("PLAY_TO_SELF", true);
        }
        startActivity(intent);
    }

    @Override
    public void showError() {
        // Target request code 1 ties the Retry button to the clickListeners entry that resubmits
        // the credentials.
        showDialog(createDialogBuilder().setTitle(R.string.error_auth_title).setTargetFragment(this, 1).setMessage(R.string.error_message_api_auth_generic).setPositiveButtonText(R.string.button_retry));
    }

    @Override
    public void showNoConnection() {
        showDialog(createDialogBuilder().setTitle(R.string.no_connection_title).setMessage(R.string.no_connection_message).setPositiveButtonText(R.string.button_ok));
    }

    @Override
    public void showInvalidCredentials() {
        showDialog(createDialogBuilder().setTitle(R.string.error_auth_title).setMessage(R.string.error_message_api_auth_401).setPositiveButtonText(R.string.button_ok));
    }

    SimpleDialogFragment.SimpleDialogBuilder createDialogBuilder() {
        // Each builder is bound to this fragment's activity and fragment manager at the time of
        // the call.
        return SimpleDialogFragment.createBuilder(getActivity(), getFragmentManager());
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // A request code with no entry, such as one from a dialog shown without a target code,
        // does nothing.
        if (clickListeners.containsKey(requestCode))
            clickListeners.get(requestCode).onClick();
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void showLoginForm() {
        emailInput.requestFocus();
    }

    private void showProgress(final String message) {
        // Posted through runOnUiThread, which runs at once when already on the UI thread. The
        // keyboard is hidden before the dialog is shown.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusedView = getActivity().getCurrentFocus();
                if (focusedView != null)
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

                ProgressDialogFragment dialog = ProgressDialogFragment.newInstance(message);
                // "ProgressDialog" is the tag hideLoading searches for.
                dialog.show(getFragmentManager().beginTransaction(), "ProgressDialog");
            }
        });
    }

    @Override
    public void showPasswordResetError() {
        // Target request code 2 ties Retry to the clickListeners entry that calls
        // retryPasswordReset.
        showDialog(createDialogBuilder().setTargetFragment(this, 2).setTitle(R.string.login_forgotpassword_generic_error_title).setMessage(R.string.error_message_user_submission_generic).setPositiveButtonText(R.string.button_retry));
    }

    @Override
    public void showInvalidEmail() {
        showDialog(createDialogBuilder().setTitle(R.string.login_forgotpassword_generic_error_title).setMessage(R.string.error_message_api_auth_422).setPositiveButtonText(R.string.button_ok));
    }

    private void showDialog(final SimpleDialogFragment.SimpleDialogBuilder builder) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.show();
            }
        });
    }

    @Override
    public void showPasswordResetSent(final String email) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String format = getString(R.string.message_api_passwordreset_succeed);
                // The email fills the format's first placeholder.
                String message = String.format(format, email);
                // This dialog has no target request code, so its OK button maps to no action.
                createDialogBuilder().setMessage(message).setPositiveButtonText(R.string.button_ok).show();
            }
        });
    }

    @Override
    public void setRememberMeChecked(boolean keepMeLoggedIn) {
        // Changing the checked state here also fires the remember-me listener, which passes the
        // value back to the presenter.
        keepLoggedInSwitch.setChecked(keepMeLoggedIn);
    }
}
