/*
 * Called when the launch check finds a logged-in user.
 */
package com.cylanix.android.core.login;

public interface WelcomePresenterView {
    void navigateToHome();
}
