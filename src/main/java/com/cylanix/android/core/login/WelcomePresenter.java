/*
 * Starts the launch check and reacts to its result. launchApp posts a sticky AppLaunchedEvent that
 * AppLaunchUseCase answers, and a UserIsLoggedInEvent sends the view home. This presenter is
 * registered only between attachView and detachView, and it has no handler for
 * UserIsNotLoggedInEvent.
 */
package com.cylanix.android.core.login;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.events.AppLaunchedEvent;
import com.cylanix.android.core.events.UserIsLoggedInEvent;

import javax.inject.Inject;

public class WelcomePresenter {
    private final EventBus eventBus;
    private WelcomePresenterView view;

    @Inject
    public WelcomePresenter(final EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final void attachView(WelcomePresenterView view) {
        this.view = view;
        eventBus.register(this);
    }

    public final void launchApp() {
        eventBus.postSticky(new AppLaunchedEvent());
    }

    public void onEvent(UserIsLoggedInEvent event) {
        view.navigateToHome();
    }

    public final void detachView() {
        eventBus.unregister(this);
    }
}
