/*
 * Declares how the app's collaborators are built for Dagger. Each @Provides method constructs one
 * object from the Application passed to the constructor and from the values Dagger injects as
 * parameters. The only state shared across methods is futureEventBus, created with the module and
 * returned for both the EventBus and FutureEventBus keys. HTTP access is assembled in layers here:
 * HttpAnalytics over DefaultHttpProvider, then an authenticating provider bound as "tier1", then a
 * caching provider bound as the plain AsyncHttpProvider. Methods marked @Singleton run once per
 * graph; the rest run for every injection.
 */
package com.cylanix.android;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.cylanix.android.analytics.Analytics;
import com.cylanix.android.analytics.AnalyticsProvider;
import com.cylanix.android.analytics.GoogleAnalyticsWrapper;
import com.cylanix.android.analytics.InstantiationAnalytics;
import com.cylanix.android.analytics.MixpanelWrapper;
import com.cylanix.android.analytics.MultiAnalyticsProvider;
import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.AuthenticatingHttpProvider;
import com.cylanix.android.api.CachingHttpProvider;
import com.cylanix.android.api.DefaultHttpProvider;
import com.cylanix.android.api.CylaNixHttpCache;
import com.cylanix.android.api.HttpAnalytics;
import com.cylanix.android.api.HttpProvider;
import com.cylanix.android.api.JsonSessionParser;
import com.cylanix.android.api.PlainHttpProvider;
import com.cylanix.android.api.SessionParser;
import com.cylanix.android.api.UrlEncoder;
import com.cylanix.android.api.authentication.RestAuthenticationGateway;
import com.cylanix.android.api.logout.RestLogoutGateway;
import com.cylanix.android.cache.LruCacheWrapper;
import com.cylanix.android.contest.EntryStateAnimator;
import com.cylanix.android.contest.LiveAnimationController;
import com.cylanix.android.core.ConnectivityProvider;
import com.cylanix.android.core.DateFactory;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.CylaNixDateFormatter;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.SimpleDateFactory;
import com.cylanix.android.core.fixtures.DefaultPlayStatePresenter;
import com.cylanix.android.core.fixtures.MLBPlayStatePresenter;
import com.cylanix.android.core.fixtures.NHLPlayStatePresenter;
import com.cylanix.android.core.fixtures.PlayStatePresenter;
import com.cylanix.android.core.forgottenPassword.ForgottenPasswordUseCase;
import com.cylanix.android.core.login.AppLaunchUseCase;
import com.cylanix.android.core.login.AuthenticationGateway;
import com.cylanix.android.core.login.LoginUseCase;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.logout.LogoutGateway;
import com.cylanix.android.core.logout.LogoutUseCase;
import com.cylanix.android.core.sport.DefaultSportFactory;
import com.cylanix.android.core.sport.SportProvider;
import com.cylanix.android.entryLineup.EntryLineupAnimationController;
import com.cylanix.android.handlers.AndroidEventBus;
import com.cylanix.android.handlers.AndroidFutureEventBus;
import com.cylanix.android.handlers.AndroidMessageHandler;
import com.cylanix.android.handlers.MessageHandler;
import com.cylanix.android.home.LogoutHandler;
import com.cylanix.android.home.NavigationDrawerListener;
import com.cylanix.android.live.animations.LiveAnimationContainer;
import com.cylanix.android.services.ContextFileIO;
import com.cylanix.android.services.CylaNixService;
import com.cylanix.android.services.ReleaseModeDebugProvider;
import com.cylanix.android.services.SharedPrefsWrapper;
import com.cylanix.android.session.PrivateSessionRepository;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.Module;
import dagger.Provides;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * complete = false lets this module depend on bindings it does not itself provide. library = true
 * keeps its unused bindings from being reported.
 */
@Module(
        includes = {
                UiModule.class,
                PresenterModule.class,

                ServiceModule.class
        },
        injects = {
                Analytics.class,
                CylaNixService.class,

                CylaNixApplication.class,

                NavigationDrawerListener.class
        },
        complete = false,
        library = true
)
public final class CylaNixModule {
    // Every Context used in this module comes from this Application: some methods pass it
    // directly, others pass its application context.
    private final Application application;
    // Built when the field is initialized, before any provide method runs. An AndroidEventBus over
    // greenrobot's default EventBus and a pool of four core threads is wrapped in
    // AndroidFutureEventBus with a second pool of four. Both pools are created with the module
    // whether or not the bus is ever used.
    private AndroidFutureEventBus futureEventBus = new AndroidFutureEventBus(
            new AndroidEventBus(EventBus.getDefault(), new ScheduledThreadPoolExecutor(4)),
            new ScheduledThreadPoolExecutor(4)
    );

    public CylaNixModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public final NoSubscriberSink provideNoSubscriberSink(com.cylanix.android.core.EventBus bus) {
        return new NoSubscriberSink(bus);
    }

    @Provides
    public final LogoutHandler provideLogoutHandler(com.cylanix.android.core.EventBus bus) {
        // Passes the application context, not an activity, so the handler holds a Context that
        // lives as long as the app.
        return new LogoutHandler(bus, application.getApplicationContext());
    }

    @Provides
    public final LoginUseCase provideLoginUseCase(com.cylanix.android.core.EventBus eventBus, AuthenticationGateway authenticationGateway, SessionRepository sessionRepository) {
        return new LoginUseCase(eventBus, authenticationGateway, sessionRepository);
    }

    @Provides
    public final AuthenticationGateway provideAuthenticationGateway(HttpProvider httpProvider) {
        // Receives the singleton HttpProvider, which is the HttpAnalytics-wrapped provider, not
        // the authenticating or caching AsyncHttpProvider.
        return new RestAuthenticationGateway(httpProvider);
    }

    @Provides
    public final LogoutGateway provideRestLogoutGateway(HttpProvider httpProvider) {
        // Wraps the same HttpProvider as the authentication gateway, in a new RestLogoutGateway on
        // each call.
        return new RestLogoutGateway(httpProvider);
    }

    @Provides
    public final LogoutUseCase provideLogoutUseCase(com.cylanix.android.core.EventBus eventBus, LogoutGateway logoutGateway, SessionRepository sessionRepository) {
        return new LogoutUseCase(eventBus, logoutGateway, sessionRepository);
    }

    @Provides
    public final AppLaunchUseCase provideAppLaunchUseCase(com.cylanix.android.core.EventBus eventBus, SessionRepository sessionRepository) {
        return new AppLaunchUseCase(eventBus, sessionRepository);
    }

    @Provides
    public final ForgottenPasswordUseCase provideForgottenPasswordUseCase(com.cylanix.android.core.EventBus eventBus, AuthenticationGateway authenticationGateway) {
        return new ForgottenPasswordUseCase(eventBus, authenticationGateway);
    }

    @Provides
    @Singleton
    public final DateFactory provideDateFactory() {
        // One SimpleDateFactory per graph, shared by HttpAnalytics and CachingHttpProvider.
        return new SimpleDateFactory();
    }


    @Provides
    @Singleton
    public final com.cylanix.android.core.EventBus provideEventBus() {
        // Returns the field, not a new bus, so this method and provideFutureEventBus hand out one
        // object whichever type is requested.
        return futureEventBus;
    }

    @Provides
    @Singleton
    public final FutureEventBus provideFutureEventBus() {
        // This compiles only because AndroidFutureEventBus is assignable to both FutureEventBus
        // and the core EventBus type.
        return futureEventBus;
    }

    // Singleton, so the Mixpanel instance and the Google Analytics wrapper are created once. What
    // gets injected is the value returned by getProxy(), not the bare MultiAnalyticsProvider.
    @Provides
    @Singleton
    AnalyticsProvider provideAnalyticsProvider() {
        // The Mixpanel wrapper gets its instance from MixpanelAPI.getInstance with the Application
        // as context; the Google wrapper takes the Application directly.
        return new MultiAnalyticsProvider(
            new MixpanelWrapper(MixpanelAPI.getInstance(application, "YOUR_MIXPANEL_TOKEN")),
            new GoogleAnalyticsWrapper(application)
        ).getProxy();
    }

    @Provides
    @Singleton
    public final InstantiationAnalytics provideInstantiationAnalytics(AnalyticsProvider analyticsProvider) {
        return new InstantiationAnalytics(application.getApplicationContext(), analyticsProvider);
    }

    @Provides
    @Singleton
    public final SessionRepository provideSessionRepository() {
        // The repository gets two stores. One is file access through ContextFileIO on the
        // application context. The other is a SharedPreferences file named "SESSION_PREFS" opened
        // in MODE_PRIVATE, which keeps it private to the app.
        return new PrivateSessionRepository(new ContextFileIO(application.getApplicationContext()), new SharedPrefsWrapper(application.getSharedPreferences("SESSION_PREFS", Context.MODE_PRIVATE)));
    }

    @Provides
    public final ConnectivityProvider provideConnectivityProvider() {
        // Unscoped: each request gets a new AndroidConnectivityProvider given the Application
        // itself.
        return new AndroidConnectivityProvider(application);
    }

    @Provides
    public final MessageHandler provideMessageHandler() {
        // new Handler() with no arguments takes the calling thread's Looper, so this method must
        // run on a thread that has one; otherwise the constructor throws.
        return new AndroidMessageHandler(new Handler());
    }

    @Provides
    @Singleton
    public final UrlEncoder provideUrlEncoder() {
        return new StaticUrlEncoderUTF8();
    }

    @Provides
    @Singleton
    public final SessionParser provideSessionParser() {
        return new JsonSessionParser();
    }

    @Provides
    public final CylaNixHttpCache provideCache() {
        // Unscoped, so each call creates a new LruCacheWrapper.
        return new LruCacheWrapper();
    }

    @Provides
    @Singleton
    public final AsyncHttpProvider provideCachingAsyncHttpProvider(@Named("tier1") AsyncHttpProvider asyncHttpProvider, CylaNixHttpCache cache, DateFactory dateFactory) {
        // Outer layer of the HTTP stack. It takes the "tier1" authenticating provider as its
        // delegate, plus a cache and a date factory. The @Named qualifier on the parameter keeps
        // this method from requiring its own return type, which would be a cycle.
        return new CachingHttpProvider(asyncHttpProvider, cache, dateFactory);
    }

    @Provides
    @Named("tier1")
    @Singleton
    public final AsyncHttpProvider provideAuthenticatingAsyncHttpProvider(
            com.cylanix.android.core.EventBus eventBus,
            HttpProvider httpProvider,
            SessionRepository sessionRepository,
            ScheduledExecutorService scheduledExecutorService,
            SessionParser sessionParser
    ) {
        // The constructor receives the futureEventBus field rather than the eventBus parameter.
        // When EventBus is bound by provideEventBus, both refer to the same object.
        return new AuthenticatingHttpProvider(futureEventBus, httpProvider, sessionRepository, scheduledExecutorService, sessionParser);
    }

    @Provides
    @Singleton
    public final HttpProvider provideHttpProvider(AnalyticsProvider analyticsProvider, DateFactory dateFactory, UrlEncoder urlEncoder, DebugProvider debugProvider) {
        // Inner layer of the HTTP stack: DefaultHttpProvider, given the debug provider, wrapped by
        // HttpAnalytics together with analytics, the date factory, the URL encoder and
        // CylaNixStatusCode.acceptedCodes. Every requester of HttpProvider, including the
        // authenticating layer and both gateways, shares this one instance.
        return new HttpAnalytics(
                new DefaultHttpProvider(debugProvider),
                analyticsProvider,
                dateFactory,
                urlEncoder,
                CylaNixStatusCode.acceptedCodes
        );
    }

    @Provides
    @Singleton
    public final PlainHttpProvider providePlainHttpProvider() {
        return new PlainHttpProvider();
    }

    @Provides
    @Singleton
    public final DebugProvider provideDebugProvider() {
        // This module always supplies the release-mode debug provider.
        return new ReleaseModeDebugProvider();
    }

    @Provides
    @Singleton
    public final VersionInfo provideVersionInfo() {
        return new ReleaseVersionInfo();
    }

    @Provides
    public final ScheduledExecutorService provideScheduledExecutorService() {
        // Unscoped, so each call makes a new pool with one core thread; the singleton tier1
        // provider asks for one once per graph.
        return new ScheduledThreadPoolExecutor(1);
    }

    @Provides
    public final SportProvider provideSportProvider() {
        return new DefaultSportFactory();
    }

    @Provides
    public final CylaNixNumberFormatter provideNumberFormatter() {
        return new CylaNixNumberFormatter();
    }

    @Provides
    public final CylaNixDateFormatter provideDateFormatter() {
        // Builds its own SimpleDateFactory instead of taking the singleton DateFactory binding, so
        // each formatter has a private factory.
        return new CylaNixDateFormatter(new SimpleDateFactory());
    }

    @Provides
    public final OrdinalFormatter provideOrdinalFormatter() {
        return new OrdinalFormatter();
    }

    @Provides
    public final ISOMinutesAndSecondsDurationFormatter provideDurationFormatter() {
        return new ISOMinutesAndSecondsDurationFormatter();
    }

    @Provides
    @Singleton
    public final Map<String, PlayStatePresenter> providePlayStatePresentersMap(OrdinalFormatter ordinalFormatter, ISOMinutesAndSecondsDurationFormatter durationFormatter) {
        // Holds three entries keyed by plain strings. A lookup with any other string returns null,
        // as HashMap does for absent keys; the "DEFAULT" entry is not returned in its place.
        Map<String, PlayStatePresenter> map = new HashMap<>();
        map.put("DEFAULT", new DefaultPlayStatePresenter(ordinalFormatter, durationFormatter));
        // MLB gets only the ordinal formatter and NHL only the duration formatter, while DEFAULT
        // gets both. Since the map is a singleton, the presenters share one ordinal formatter and
        // one duration formatter.
        map.put("MLB", new MLBPlayStatePresenter(ordinalFormatter));
        map.put("NHL", new NHLPlayStatePresenter(durationFormatter));
        return map;
    }

    @Provides
    @Singleton
    public final EntryStateAnimator provideAllEntriesAnimController(com.cylanix.android.core.EventBus bus) {
        // Pairs a new LiveAnimationController with the shared bus. Because the method is a
        // singleton, one container exists per graph.
        return new LiveAnimationContainer(new LiveAnimationController(), bus);
    }

    @Provides
    @Singleton
    public final EntryLineupAnimationController provideEntryLineupAnimationController(com.cylanix.android.core.EventBus bus) {
        // Singleton, so one controller per graph is built around the shared bus.
        return new EntryLineupAnimationController(bus);
    }


}
