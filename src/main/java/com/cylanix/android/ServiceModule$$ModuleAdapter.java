package com.cylanix.android;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ServiceModule$$ModuleAdapter
  extends ModuleAdapter
{
  /**
   * This is empty because the module requests no static injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS;
  private static final String[] INJECTS = { "members/com.cylanix.android.services.ServiceBoundObjects" };
  /**
   * There are no included modules. Every dependency this module does not bind must come from
   * modules installed alongside it.
   */
  private static final Class<?>[] INCLUDES = new Class[0];
  
  static
  {
    STATIC_INJECTIONS = new Class[0];
  }
  
  public ServiceModule$$ModuleAdapter()
  {
    // The flags follow the @Module annotation: overrides false, complete false, library true.
    super(ServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }
  
  @Override
  public final Object newModule()
  {
    // ServiceModule has no fields, so any fresh instance behaves the same.
    return new ServiceModule();
  }
  
  @Override
  public final void getBindings(BindingsGroup paramBindingsGroup, Object paramObject)
  {
    // This one module instance is shared by every adapter built below.
    ServiceModule localServiceModule = (ServiceModule)paramObject;
    // Each key must equal the key the adapter passes to its own super constructor. Every type is
    // contributed exactly once here, and the three factories are included so the gateways that
    // need them resolve inside this module.
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.api.roster.RestUserRostersGateway", new ServiceModule$$ModuleAdapter$ProvideUserRostersGatewayProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.api.user.RestUserDetailsGateway", new ServiceModule$$ModuleAdapter$ProvideUserDetailsGatewayProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.api.grouped_entries.GroupedEntriesGateway", new ServiceModule$$ModuleAdapter$ProvideGroupedEntriesGatewayProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.core.user.UserDetailsUseCase", new ServiceModule$$ModuleAdapter$ProvideUserDetailsUseCaseProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.core.roster.RostersUseCase", new ServiceModule$$ModuleAdapter$ProvideRostersUseCaseProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.api.contest.ContestGateway", new ServiceModule$$ModuleAdapter$ProvideContestGatewayProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.api.contest.ContestUserEntriesGateway", new ServiceModule$$ModuleAdapter$ProvideContestUserEntriesGatewayProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.core.contest.ContestEntriesUseCase", new ServiceModule$$ModuleAdapter$ProvideContestEntriesUseCaseProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.core.contest.ContestUseCase", new ServiceModule$$ModuleAdapter$ProvideContestUseCaseProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.core.lineup.EntryLineupUseCase", new ServiceModule$$ModuleAdapter$ProvideEntryLineupUseCaseProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.api.Entries.EntryGateway", new ServiceModule$$ModuleAdapter$ProvideEntryGatewayProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.api.contest.ContestFactory", new ServiceModule$$ModuleAdapter$ProvideContestFactoryProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.api.grouped_entries.DefaultGroupedEntriesFactory", new ServiceModule$$ModuleAdapter$ProvideDefaultGroupedEntriesFactoryProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.api.Entries.EntryFactory", new ServiceModule$$ModuleAdapter$ProvideEntryFactoryProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.core.announcement.AnnouncementUseCase", new ServiceModule$$ModuleAdapter$ProvideAnnouncementUseCaseProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.api.announcement.AnnouncementFactory", new ServiceModule$$ModuleAdapter$ProvideAnnouncementFactoryProvidesAdapter(localServiceModule));
    paramBindingsGroup.contributeProvidesBinding("com.cylanix.android.api.updates.UpdatesGateway", new ServiceModule$$ModuleAdapter$ProvideUpdatesGatewayProvidesAdapter(localServiceModule));
  }
}
