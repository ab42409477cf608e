/*
 * Registers with the bus on construction. The empty NoSubscriberEvent handler makes undelivered
 * events end here silently.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;

import de.greenrobot.event.NoSubscriberEvent;

/**
 * Takes the bus's events that no one subscribed to, so they go nowhere.
 */
public class NoSubscriberSink {

    public NoSubscriberSink(EventBus bus) {
        bus.register(this);
    }

    public void onEvent(NoSubscriberEvent event) {
    }
}
