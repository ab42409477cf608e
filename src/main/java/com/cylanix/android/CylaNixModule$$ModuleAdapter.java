/*
 * Registers the provide methods of CylaNixModule with Dagger's object graph and declares what the
 * module injects and includes. The constructor passes the static arrays up to ModuleAdapter.
 * getBindings, called with a module instance, creates one adapter per provide method and
 * contributes it under its key string. The linker later connects those adapters to one another
 * through the same key strings, so each key written here must match the string that other adapters
 * pass to requestBinding.
 */
package com.cylanix.android;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for CylaNixModule.
 */
public final class CylaNixModule$$ModuleAdapter extends ModuleAdapter {
  private static final String[] INJECTS = { 
      "members/com.cylanix.android.analytics.Analytics", 
      "members/com.cylanix.android.services.CylaNixService", 
      "members/com.cylanix.android.CylaNixApplication", 
      "members/com.cylanix.android.home.NavigationDrawerListener", 
  };

  /**
   * Empty: the module declares no static injections.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { 
  };

  /**
   * The included modules are loaded along with this one, so their bindings can satisfy keys this
   * module requests but does not provide.
   */
  private static final Class<?>[] INCLUDES = { 
      UiModule.class,
      PresenterModule.class,
      ServiceModule.class,
  };

  public CylaNixModule$$ModuleAdapter() {
    // The arguments after INCLUDES follow ModuleAdapter's order: overrides false, complete false,
    // library true. These mirror the @Module attributes, so the module may leave dependencies
    // unresolved and its unused bindings are not reported.
    super(com.cylanix.android.CylaNixModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup contributions, Object moduleInstance) {
    // The instance passed in must be a CylaNixModule. Every adapter keeps it and calls its provide
    // method, so per-instance state such as futureEventBus and application comes from this object.
    CylaNixModule module = (CylaNixModule) moduleInstance;
    // Each contribution pairs a key with a new adapter holding this same module instance. The key
    // matches the string that adapter gives its ProvidesBinding superclass.
    contributions.contributeProvidesBinding("com.cylanix.android.NoSubscriberSink", new CylaNixModule$$ModuleAdapter$ProvideNoSubscriberSinkProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.home.LogoutHandler", new CylaNixModule$$ModuleAdapter$ProvideLogoutHandlerProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.login.LoginUseCase", new CylaNixModule$$ModuleAdapter$ProvideLoginUseCaseProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.login.AuthenticationGateway", new CylaNixModule$$ModuleAdapter$ProvideAuthenticationGatewayProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.logout.LogoutGateway", new CylaNixModule$$ModuleAdapter$ProvideRestLogoutGatewayProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.logout.LogoutUseCase", new CylaNixModule$$ModuleAdapter$ProvideLogoutUseCaseProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.login.AppLaunchUseCase", new CylaNixModule$$ModuleAdapter$ProvideAppLaunchUseCaseProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.forgottenPassword.ForgottenPasswordUseCase", new CylaNixModule$$ModuleAdapter$ProvideForgottenPasswordUseCaseProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.DateFactory", new CylaNixModule$$ModuleAdapter$ProvideDateFactoryProvidesAdapter(module));
    // EventBus and FutureEventBus are registered as separate keys, yet both adapters call methods
    // that return the module's single futureEventBus field.
    contributions.contributeProvidesBinding("com.cylanix.android.core.EventBus", new CylaNixModule$$ModuleAdapter$ProvideEventBusProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.FutureEventBus", new CylaNixModule$$ModuleAdapter$ProvideFutureEventBusProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.analytics.AnalyticsProvider", new CylaNixModule$$ModuleAdapter$ProvideAnalyticsProviderProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.analytics.InstantiationAnalytics", new CylaNixModule$$ModuleAdapter$ProvideInstantiationAnalyticsProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.login.SessionRepository", new CylaNixModule$$ModuleAdapter$ProvideSessionRepositoryProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.ConnectivityProvider", new CylaNixModule$$ModuleAdapter$ProvideConnectivityProviderProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.handlers.MessageHandler", new CylaNixModule$$ModuleAdapter$ProvideMessageHandlerProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.UrlEncoder", new CylaNixModule$$ModuleAdapter$ProvideUrlEncoderProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.SessionParser", new CylaNixModule$$ModuleAdapter$ProvideSessionParserProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.CylaNixHttpCache", new CylaNixModule$$ModuleAdapter$ProvideCacheProvidesAdapter(module));
    // Two AsyncHttpProvider bindings coexist because their keys differ. The plain key maps to the
    // caching provider, and the "tier1"-qualified key maps to the authenticating provider it
    // wraps.
    contributions.contributeProvidesBinding("com.cylanix.android.api.AsyncHttpProvider", new CylaNixModule$$ModuleAdapter$ProvideCachingAsyncHttpProviderProvidesAdapter(module));
    contributions.contributeProvidesBinding("@javax.inject.Named(value=tier1)/com.cylanix.android.api.AsyncHttpProvider", new CylaNixModule$$ModuleAdapter$ProvideAuthenticatingAsyncHttpProviderProvidesAdapter(module));
    // Trace of one plain AsyncHttpProvider request: the caching adapter needs tier1, a cache and
    // DateFactory. Tier1 needs EventBus, HttpProvider, SessionRepository, ScheduledExecutorService
    // and SessionParser. HttpProvider needs AnalyticsProvider, DateFactory, UrlEncoder and
    // DebugProvider. All of these are linked before the caching provider is built.
    contributions.contributeProvidesBinding("com.cylanix.android.api.HttpProvider", new CylaNixModule$$ModuleAdapter$ProvideHttpProviderProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.PlainHttpProvider", new CylaNixModule$$ModuleAdapter$ProvidePlainHttpProviderProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.DebugProvider", new CylaNixModule$$ModuleAdapter$ProvideDebugProviderProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.VersionInfo", new CylaNixModule$$ModuleAdapter$ProvideVersionInfoProvidesAdapter(module));
    // The key is the JDK interface name itself, with no qualifier, so plain requests for
    // ScheduledExecutorService match it.
    contributions.contributeProvidesBinding("java.util.concurrent.ScheduledExecutorService", new CylaNixModule$$ModuleAdapter$ProvideScheduledExecutorServiceProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.sport.SportProvider", new CylaNixModule$$ModuleAdapter$ProvideSportProviderProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.CylaNixNumberFormatter", new CylaNixModule$$ModuleAdapter$ProvideNumberFormatterProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.CylaNixDateFormatter", new CylaNixModule$$ModuleAdapter$ProvideDateFormatterProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.OrdinalFormatter", new CylaNixModule$$ModuleAdapter$ProvideOrdinalFormatterProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.ISOMinutesAndSecondsDurationFormatter", new CylaNixModule$$ModuleAdapter$ProvideDurationFormatterProvidesAdapter(module));
    // The key spells out the full generic type, so only a request for exactly Map<String,
    // PlayStatePresenter> resolves to this binding.
    contributions.contributeProvidesBinding("java.util.Map<java.lang.String, com.cylanix.android.core.fixtures.PlayStatePresenter>", new CylaNixModule$$ModuleAdapter$ProvidePlayStatePresentersMapProvidesAdapter(module));
    // Binding keys use type names, not method names: the method provideAllEntriesAnimController
    // serves the key EntryStateAnimator.
    contributions.contributeProvidesBinding("com.cylanix.android.contest.EntryStateAnimator", new CylaNixModule$$ModuleAdapter$ProvideAllEntriesAnimControllerProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.entryLineup.EntryLineupAnimationController", new CylaNixModule$$ModuleAdapter$ProvideEntryLineupAnimationControllerProvidesAdapter(module));
  }
}
