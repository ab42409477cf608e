/*
 * Shows the logged-in user's details. attachView shows loading and registers for sticky events, so
 * a UserDetailsEvent that LoginUseCase posted earlier is still delivered and replaces the loading
 * state with the user.
 */
package com.cylanix.android.core.login;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.login.events.UserDetailsEvent;

import javax.inject.Inject;

public class UserDetailsPresenter {
    private final EventBus eventBus;
    private UserDetailsPresenterView view;

    @Inject
    public UserDetailsPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final void attachView(final UserDetailsPresenterView view) {
        this.view = view;
        this.view.showLoading();
        eventBus.registerSticky(this);
    }

    public void onEventMainThread(UserDetailsEvent event) {
        view.hideLoading();
        view.showUser(event.user);
    }

    public final void detachView() {
        eventBus.unregister(this);
    }
}
