/*
 * View calls for a loading state and for the user's details.
 */
package com.cylanix.android.core.login;

import com.cylanix.android.core.user.User;

public interface UserDetailsPresenterView {
    void showLoading();

    void showUser(User user);

    void hideLoading();
}
