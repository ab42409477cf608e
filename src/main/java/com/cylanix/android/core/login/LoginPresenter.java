/*
 * Drives the login screen over the event bus. Input from the view is checked in submitLogin and
 * requestPasswordReset, then sent as a LoginRequestEvent or a ForgottenPasswordRequestEvent. The
 * outcome comes back as success or failure events, handled in the onEventMainThread methods, which
 * hide loading and choose what the view shows. The view is shared state set by attachView. The
 * result handlers ignore events while it is null, but the submit, reset and retry methods use it
 * directly, so attachView must come first.
 */
package com.cylanix.android.core.login;

import com.cylanix.android.core.ConnectivityProvider;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.Log;
import com.cylanix.android.core.events.ScreenViewEvent;
import com.cylanix.android.core.forgottenPassword.events.ForgottenPasswordFailedEvent;
import com.cylanix.android.core.forgottenPassword.events.ForgottenPasswordRequestEvent;
import com.cylanix.android.core.forgottenPassword.events.ForgottenPasswordSuccessEvent;
import com.cylanix.android.core.login.events.LoginFailedEvent;
import com.cylanix.android.core.login.events.LoginRequestEvent;
import com.cylanix.android.core.login.events.LoginSuccessfulEvent;

import javax.inject.Inject;

public class LoginPresenter {
    private static final String TAG = LoginPresenter.class.getSimpleName();
    private final EventBus eventBus;
    private final SessionRepository sessionRepository;
    private final ConnectivityProvider connectivityProvider;
    private LoginPresenterView view;
    private String forgottenEmail;

    @Inject
    public LoginPresenter(EventBus eventBus, ConnectivityProvider connectivityProvider, SessionRepository sessionRepository) {
        this.eventBus = eventBus;
        this.sessionRepository = sessionRepository;
        this.connectivityProvider = connectivityProvider;
        eventBus.register(this);

        // Registration and the "login" screen-view event both happen once per presenter, at
        // construction, not on each attach.
        eventBus.post(new ScreenViewEvent("login"));
    }

    public void onEventMainThread(LoginSuccessfulEvent event) {
        Log.getLogger();
        event.toString();

        if (view != null) {
            view.hideLoading();
            view.navigateToHome();
        }
    }

    public void onEventMainThread(LoginFailedEvent event) {
        if (view == null) {
            return;
        }

        view.hideLoading();
        // Only an Unauthorized status counts as wrong credentials; every other failure shows the
        // generic error.
        if (event.statusCode == CylaNixStatusCode.HTTP_ERROR_Unauthorized) {
            view.showInvalidCredentials();
        } else {
            view.showError();
        }
    }

    public void onEventMainThread(ForgottenPasswordSuccessEvent event) {
        if (view == null) {
            return;
        }

        view.hideLoading();
        view.showPasswordResetSent(event.email);
    }

    public void onEventMainThread(ForgottenPasswordFailedEvent event) {
        if (view == null) {
            return;
        }

        view.hideLoading();
        // UnprocessableEntity is read as a rejected email address; any other failure shows the
        // generic reset error.
        if (event.statusCode == CylaNixStatusCode.HTTP_ERROR_UnprocessableEntity) {
            view.showInvalidEmail();
        } else {
            view.showPasswordResetError();
        }
    }

    public final void attachView(LoginPresenterView view) {
        this.view = view;
        this.view.showLoginForm();
        // The remember-me box starts checked when the stored session is still valid.
        this.view.setRememberMeChecked(sessionRepository.isSessionValid());

        eventBus.post(new ViewedLoginEvent());
    }

    public final void submitLogin(String username, String password) {
        // Checks run in the order email, password, connectivity, and the first failure stops the
        // request. Example: "a@" contains "@" but has length 2, so it fails, while "a@b" passes.
        if (username == null ||
                username.equals("") ||
                !username.contains("@") ||
                username.length() <= 2) {
            view.showEmailError();
        } else if (password == null || password.equals("")) {
            view.showPasswordError();
        } else if (!this.connectivityProvider.isConnected()) {
            view.showNoConnection();
        } else {
            view.showLoading();
            eventBus.post(new LoginRequestEvent(username, password));
        }
    }

    public final void requestPasswordReset(String email) {
        // Stored before the checks, so retryPasswordReset resends the last email passed here, even
        // one that failed them.
        this.forgottenEmail = email;

        boolean valid = true;
        // An empty email and an offline device both end in the same reset error, with no separate
        // no-connection message.
        if (email == null || email.length() == 0) {
            valid = false;
        } else if (!connectivityProvider.isConnected()) {
            valid = false;
        }

        if (!valid) {
            view.showPasswordResetError();
            return;
        }

        view.showPasswordResetLoading();
        eventBus.post(new ForgottenPasswordRequestEvent(email));
    }

    public final void retryPasswordReset() {
        view.showPasswordResetLoading();
        eventBus.post(new ForgottenPasswordRequestEvent(forgottenEmail));
    }

    public final void setRememberMe(boolean rememberMe) {
        sessionRepository.setRememberMe(rememberMe);
    }

}
