/*
 * Turns a logout action into a LogoutRequestEvent for LogoutUseCase; the post is skipped when no
 * event bus was supplied.
 */
package com.cylanix.android.core.logout;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.logout.events.LogoutRequestEvent;

import javax.inject.Inject;

public class LogoutPresenter {
    private final EventBus eventBus;

    @Inject
    public LogoutPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final void logout() {
        if (eventBus != null) {
            eventBus.post(new LogoutRequestEvent());
        }
    }
}
