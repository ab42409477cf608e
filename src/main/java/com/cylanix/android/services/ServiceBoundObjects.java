/*
 * Holds the service-lifetime gateways and use cases as injected fields, which CylaNixService fills
 * through the application's injector right after construction. Nothing here subscribes them. The
 * one operation, unregister, walks every field declared on this class by reflection and
 * unsubscribes its value from the bus, so an object added as a new field is unsubscribed without
 * further code.
 */
package com.cylanix.android.services;

import com.cylanix.android.api.Entries.EntryGateway;
import com.cylanix.android.api.announcement.AnnouncementGateway;
import com.cylanix.android.api.contest.ContestGateway;
import com.cylanix.android.api.contest.ContestUserEntriesGateway;
import com.cylanix.android.api.grouped_entries.GroupedEntriesGateway;
import com.cylanix.android.api.roster.RestUserRostersGateway;
import com.cylanix.android.api.updates.UpdatesGateway;
import com.cylanix.android.api.user.RestUserDetailsGateway;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.Log;
import com.cylanix.android.core.announcement.AnnouncementUseCase;
import com.cylanix.android.core.contest.ContestEntriesUseCase;
import com.cylanix.android.core.contest.ContestUseCase;
import com.cylanix.android.core.lineup.EntryLineupUseCase;
import com.cylanix.android.core.roster.RostersUseCase;
import com.cylanix.android.core.user.UserDetailsUseCase;

import java.lang.reflect.Field;

import javax.inject.Inject;

/**
 * The gateways and use cases that live as long as CylaNixService. Each subscribes itself to the
 * bus when it is created.
 */
public class ServiceBoundObjects {
    @Inject RestUserRostersGateway userRostersGateway;
    @Inject RestUserDetailsGateway userDetailsGateway;
    @Inject GroupedEntriesGateway groupedEntriesGateway;
    @Inject ContestGateway contestGateway;
    @Inject ContestUserEntriesGateway contestUserEntriesGateway;
    @Inject EntryGateway entryGateway;
    @Inject UpdatesGateway updatesGateway;
    @Inject AnnouncementGateway announcementGateway;
    @Inject UserDetailsUseCase userDetailsUseCase;
    @Inject RostersUseCase rostersUseCase;
    @Inject ContestUseCase contestUseCase;
    @Inject ContestEntriesUseCase contestEntriesUseCase;
    @Inject EntryLineupUseCase entryLineupUseCase;
    @Inject AnnouncementUseCase announcementUseCase;

    /**
     * Unsubscribes every object held here.
     */
    public void unregister(final EventBus eventBus) {
        // getDeclaredFields covers only the fields declared on the runtime class, in no fixed
        // order, so the order of unsubscribing is not fixed either.
        for (Field f : this.getClass().getDeclaredFields()) {
            try {
                // Each field's value is passed as it is, so a field that injection left unset
                // hands null to the bus.
                eventBus.unregister(f.get(this));
            } catch (IllegalAccessException e) {
                Log.getLogger();
            }
        }
    }
}
