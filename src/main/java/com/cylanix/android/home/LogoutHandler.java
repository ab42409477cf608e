/*
 * Listens on the event bus for logout events and starts the login screen in a fresh task. The
 * constructor registers the instance, so it receives events for as long as it stays registered.
 */
package com.cylanix.android.home;

import android.content.Context;
import android.content.Intent;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.events.LogoutReason;
import com.cylanix.android.core.events.UserHasBeenLoggedOutEvent;
import com.cylanix.android.login.LoginActivity;

public class LogoutHandler {

    private final Context context;

    public LogoutHandler(EventBus eventBus, Context context) {
        this.context = context;
        eventBus.register(this);
    }

    /**
     * greenrobot delivers this on the main thread because of the method name.
     */
    public void onEventMainThread(UserHasBeenLoggedOutEvent event) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK allows starting from a non-Activity context, and CLEAR_TASK removes the screens
        // already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Only an AuthFailure reason sets EXTRA_SHOW_KICK_DIALOG to true.
        if (event.reason == LogoutReason.AuthFailure) {
            intent.putExtra("EXTRA_SHOW_KICK_DIALOG", true);
        }

        context.startActivity(intent);
    }
}
