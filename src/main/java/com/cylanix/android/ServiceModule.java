/*
 * Supplies the service-side gateways, use cases and factories, with each provider method building
 * a new object from dependencies resolved elsewhere in the graph. Gateways combine an HTTP
 * provider with the EventBus. The contest, entry and grouped-entries gateways also take a factory
 * that this same module provides, so a request for ContestGateway first resolves ContestFactory.
 * Use cases take the FutureEventBus plus some mix of session, debug and date dependencies, and
 * none of them takes a gateway. No method carries a scope annotation, so every injection receives
 * a fresh instance.
 */
package com.cylanix.android;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.Entries.EntryFactory;
import com.cylanix.android.api.Entries.EntryGateway;
import com.cylanix.android.api.PlainHttpProvider;
import com.cylanix.android.api.announcement.AnnouncementFactory;
import com.cylanix.android.api.contest.ContestFactory;
import com.cylanix.android.api.contest.ContestGateway;
import com.cylanix.android.api.contest.ContestUserEntriesGateway;
import com.cylanix.android.api.grouped_entries.DefaultGroupedEntriesFactory;
import com.cylanix.android.api.grouped_entries.GroupedEntriesGateway;
import com.cylanix.android.api.roster.RestUserRostersGateway;
import com.cylanix.android.api.updates.UpdatesGateway;
import com.cylanix.android.api.user.RestUserDetailsGateway;
import com.cylanix.android.core.DateFactory;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.announcement.AnnouncementUseCase;
import com.cylanix.android.core.contest.ContestEntriesUseCase;
import com.cylanix.android.core.contest.ContestUseCase;
import com.cylanix.android.core.lineup.EntryLineupUseCase;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.roster.RostersUseCase;
import com.cylanix.android.core.sport.SportProvider;
import com.cylanix.android.core.user.UserDetailsUseCase;
import com.cylanix.android.services.ServiceBoundObjects;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings used by the objects bound to the application's service. The module is incomplete; the remaining
 * bindings come from other modules.
 */
@Module(injects = ServiceBoundObjects.class, complete = false, library = true)
public class ServiceModule {

    /**
     * Needs only the async HTTP provider and the EventBus, both bound in other modules.
     */
    @Provides
    public RestUserRostersGateway provideUserRostersGateway(AsyncHttpProvider httpProvider, EventBus eventBus) {
        return new RestUserRostersGateway(httpProvider, eventBus);
    }

    /**
     * The graph must still be able to supply a DateFactory for this provider to resolve. Note that
     * the constructor takes the event bus before the HTTP provider, the reverse of the other
     * gateways.
     */
    @Provides
    public RestUserDetailsGateway provideUserDetailsGateway(AsyncHttpProvider httpProvider, EventBus eventBus, DateFactory dateFactory) {
        return new RestUserDetailsGateway(eventBus, httpProvider);
    }

    /**
     * groupedEntriesFactory comes from provideDefaultGroupedEntriesFactory below, which in turn
     * needs a SportProvider from another module.
     */
    @Provides
    public GroupedEntriesGateway provideGroupedEntriesGateway(AsyncHttpProvider httpProvider, EventBus eventBus, DefaultGroupedEntriesFactory groupedEntriesFactory) {
        return new GroupedEntriesGateway(httpProvider, eventBus, groupedEntriesFactory);
    }

    /**
     * Built from the future bus, session state and debug settings alone, with no gateway from this
     * module.
     */
    @Provides
    public UserDetailsUseCase provideUserDetailsUseCase(FutureEventBus futureEventBus, SessionRepository sessionRepository, DebugProvider debugProvider) {
        return new UserDetailsUseCase(futureEventBus, sessionRepository, debugProvider);
    }

    @Provides
    public RostersUseCase provideRostersUseCase(SessionRepository sessionRepository, FutureEventBus futureEventBus, DateFactory dateFactory, DebugProvider debugProvider) {
        return new RostersUseCase(sessionRepository, futureEventBus, dateFactory, debugProvider);
    }

    @Provides
    public ContestGateway provideContestGateway(AsyncHttpProvider httpProvider, EventBus eventBus, ContestFactory contestFactory) {
        return new ContestGateway(httpProvider, eventBus, contestFactory);
    }

    @Provides
    public ContestUserEntriesGateway provideContestUserEntriesGateway(AsyncHttpProvider httpProvider, EventBus eventBus, EntryFactory entryFactory) {
        return new ContestUserEntriesGateway(httpProvider, eventBus, entryFactory);
    }

    /**
     * Has the fewest dependencies of any use case here: just the future bus and the debug
     * provider.
     */
    @Provides
    public ContestEntriesUseCase provideContestEntriesUseCase(FutureEventBus futureEventBus, DebugProvider debugProvider) {
        return new ContestEntriesUseCase(futureEventBus, debugProvider);
    }

    @Provides
    public ContestUseCase provideContestUseCase(SessionRepository sessionRepository, FutureEventBus futureEventBus, DebugProvider debugProvider, DateFactory dateFactory) {
        return new ContestUseCase(sessionRepository, futureEventBus, debugProvider, dateFactory);
    }

    @Provides
    public EntryLineupUseCase provideEntryLineupUseCase(FutureEventBus futureEventBus, DebugProvider debugProvider, DateFactory dateFactory) {
        return new EntryLineupUseCase(futureEventBus, debugProvider, dateFactory);
    }

    @Provides
    public EntryGateway provideEntryGateway(AsyncHttpProvider httpProvider, EventBus eventBus, EntryFactory entryFactory) {
        return new EntryGateway(httpProvider, eventBus, entryFactory);
    }

    /**
     * Takes no dependencies, so it always resolves within this module. Its output feeds
     * provideContestGateway.
     */
    @Provides
    public ContestFactory provideContestFactory() {
        return new ContestFactory();
    }

    @Provides
    public DefaultGroupedEntriesFactory provideDefaultGroupedEntriesFactory(SportProvider sportProvider) {
        return new DefaultGroupedEntriesFactory(sportProvider);
    }

    /**
     * Because the binding is unscoped, ContestUserEntriesGateway and EntryGateway each receive
     * their own EntryFactory instance rather than a shared one.
     */
    @Provides
    public EntryFactory provideEntryFactory() {
        return new EntryFactory();
    }

    @Provides
    public AnnouncementUseCase provideAnnouncementUseCase(FutureEventBus futureEventBus, DebugProvider debugProvider, DateFactory dateFactory) {
        return new AnnouncementUseCase(futureEventBus, debugProvider, dateFactory);
    }

    @Provides
    public AnnouncementFactory provideAnnouncementFactory() {
        return new AnnouncementFactory();
    }

    /**
     * The only provider here that takes PlainHttpProvider instead of AsyncHttpProvider, so the
     * graph needs that separate binding from another module.
     */
    @Provides
    public UpdatesGateway provideUpdatesGateway(PlainHttpProvider httpProvider, EventBus eventBus) {
        return new UpdatesGateway(httpProvider, eventBus);
    }
}
