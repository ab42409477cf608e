/*
 * Keeps a set of bus-subscribed gateways and use cases alive for as long as any screen is bound.
 * onCreate injects the service, then builds and injects ServiceBoundObjects, and only then posts a
 * sticky ServiceCreatedEvent. onDestroy unsubscribes those objects before withdrawing the event,
 * so a later subscriber never sees it for a service that is gone.
 */
package com.cylanix.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.cylanix.android.CylaNixApplication;
import com.cylanix.android.core.EventBus;

import javax.inject.Inject;

/**
 * Bound by the logged-in screens. While it exists its objects fetch and refresh the user's data
 * in the background; when the last screen unbinds, they stop.
 */
public class CylaNixService extends Service {
    @Inject EventBus eventBus;

    /**
     * A plain Binder with no methods: clients bind only to keep the service created, not to call
     * into it.
     */
    private final IBinder binder = new Binder();
    private ServiceBoundObjects objects;

    @Override
    public void onCreate() {
        super.onCreate();
        CylaNixApplication.get(this).inject(this);
        objects = new ServiceBoundObjects();
        CylaNixApplication.get(this).inject(objects);
        eventBus.postSticky(new ServiceCreatedEvent());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        objects.unregister(eventBus);
        eventBus.removeStickyEvent(ServiceCreatedEvent.class);
        super.onDestroy();
    }
}
