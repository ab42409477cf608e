package com.cylanix.android.analytics;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.Log;

import java.lang.reflect.Field;

import javax.inject.Inject;

public class Analytics {
    @Inject LoginAnalytics     login;
    @Inject DrawerAnalytics    drawer;
    @Inject LaunchAnalytics    launch;
    @Inject LogoutAnalytics    logout;
    @Inject ViewLoginAnalytics viewLogin;
    @Inject ViewTabAnalytics   viewTab;
    @Inject ViewContestAnalytics contest;
    @Inject ScreenAnalytics      screen;
    @Inject InstantiationAnalytics instantiation;

    public void bindTo(final EventBus eventBus) {
        // Every declared field is registered on the bus, so any field added to this class is registered
        // as well. Reflection does not guarantee the order of the fields.
        for (Field f : this.getClass().getDeclaredFields()) {
            try {
                eventBus.register(f.get(this));
            } catch (IllegalAccessException e) {
                Log.getLogger();
            }
        }
    }
}
