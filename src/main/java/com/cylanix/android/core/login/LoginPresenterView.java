/*
 * Callbacks for the login screen: the form, the login progress and its outcome, and a separate
 * password reset flow with its own loading, success and error calls.
 */
package com.cylanix.android.core.login;

/**
 * The login screen as LoginPresenter drives it.
 */
public interface LoginPresenterView {
    void showLoginForm();

    void setRememberMeChecked(boolean checked);

    void showEmailError();

    void showPasswordError();

    void showNoConnection();

    void showLoading();

    void hideLoading();

    void navigateToHome();

    /** Wrong email or password (401). */
    void showInvalidCredentials();

    void showError();

    void showPasswordResetLoading();

    void showPasswordResetSent(String email);

    /** The reset was refused for this email (422). */
    void showInvalidEmail();

    void showPasswordResetError();
}
