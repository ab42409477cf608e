/*
 * Creates the one Dagger object graph in onCreate, injects the application's own fields from it,
 * and then binds analytics to the event bus. Activities and fragments reach the same graph through
 * get(context) and inject(object), so those calls work only after this onCreate has set graph.
 */
package com.cylanix.android;

import android.app.Application;
import android.content.Context;

import com.cylanix.android.analytics.Analytics;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.forgottenPassword.ForgottenPasswordUseCase;
import com.cylanix.android.core.login.AppLaunchUseCase;
import com.cylanix.android.core.login.LoginUseCase;
import com.cylanix.android.core.logout.LogoutUseCase;
import com.cylanix.android.home.LogoutHandler;

import dagger.ObjectGraph;

import javax.inject.Inject;

/**
 * Builds the one object graph of the app and keeps alive, for the whole run, the objects that
 * subscribe themselves to the bus and that nothing else holds.
 */
public class CylaNixApplication extends Application {
    private ObjectGraph graph;

    // Each of these subscribes in its constructor, so exactly one of each is injected here.
    @Inject AppLaunchUseCase appLaunchUseCase;
    @Inject LoginUseCase loginUseCase;
    @Inject LogoutUseCase logoutUseCase;
    @Inject ForgottenPasswordUseCase forgottenPasswordUseCase;
    @Inject LogoutHandler logoutHandler;
    @Inject NoSubscriberSink noSubscriberSink;
    @Inject EventBus eventBus;
    @Inject Analytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // One graph of both modules: entries of CylaNixModule's modules (the drawer, the service's
        // objects) need bindings that only PlayCylaNixModule has, which a plus() graph would not
        // let them see.
        graph = ObjectGraph.create(new CylaNixModule(this), new PlayCylaNixModule());
        // Filling these fields builds each subscriber, so they are on the bus before any screen is
        // injected.
        graph.inject(this);
        // Must follow inject, which is what sets analytics and eventBus.
        analytics.bindTo(eventBus);
    }

    public static CylaNixApplication get(Context context) {
        // Throws ClassCastException unless the manifest's Application class is this one or a
        // subclass.
        return (CylaNixApplication) context.getApplicationContext();
    }

    public void inject(Object object) {
        graph.inject(object);
    }
}
