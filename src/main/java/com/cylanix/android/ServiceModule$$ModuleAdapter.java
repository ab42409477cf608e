/*
 * Registers ServiceModule's provider bindings with Dagger's object graph under string keys, so
 * each type the module offers can be looked up by its fully qualified class name. The constructor
 * passes the module's metadata to ModuleAdapter. newModule supplies a default module instance, and
 * getBindings pairs each key with an adapter built around that instance.
 */
package com.cylanix.android;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ServiceModule$$ModuleAdapter
  extends ModuleAdapter
{
  /**
   * Left empty in the static block below, because the module requests no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS;
  /**
   * Members-injection key for ServiceBoundObjects. The "members/" prefix marks injection into the
   * fields of an existing object rather than construction by a provider.
   */
  private static final String[] INJECTS = { "members/com.cylanix.android.services.ServiceBoundObjects" };
  private static final Class<?>[] INCLUDES = new Class[0];
  
  static
  {
    STATIC_INJECTIONS = new Class[0];
  }
  
  public ServiceModule$$ModuleAdapter()
  {
    // Arguments follow ModuleAdapter's order: module class, injectable keys, static injections,
    // overrides=false, no included modules, complete=false, library=true. These mirror the @Module
    // annotation, so graph validation accepts dependencies that this module does not satisfy
    // itself and does not reject bindings nobody uses.
    super(ServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }
  
  @Override
  public final Object newModule()
  {
    // Used when the graph is built from the module class rather than from an instance the caller
    // supplies.
    return new ServiceModule();
  }
  
  @Override
  public final void getBindings(BindingsGroup contributions, Object moduleInstance)
  {
    // A moduleInstance of any other type fails here with a ClassCastException.
    ServiceModule module = (ServiceModule)moduleInstance;
    // Keys are plain strings, so if a type is renamed or moved, its key must be updated here or
    // lookups for it will miss. Seventeen bindings are registered, one for each provider method on
    // ServiceModule.
    contributions.contributeProvidesBinding("com.cylanix.android.api.roster.RestUserRostersGateway", new ServiceModule$$ModuleAdapter$ProvideUserRostersGatewayProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.user.RestUserDetailsGateway", new ServiceModule$$ModuleAdapter$ProvideUserDetailsGatewayProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.grouped_entries.GroupedEntriesGateway", new ServiceModule$$ModuleAdapter$ProvideGroupedEntriesGatewayProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.user.UserDetailsUseCase", new ServiceModule$$ModuleAdapter$ProvideUserDetailsUseCaseProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.roster.RostersUseCase", new ServiceModule$$ModuleAdapter$ProvideRostersUseCaseProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.contest.ContestGateway", new ServiceModule$$ModuleAdapter$ProvideContestGatewayProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.contest.ContestUserEntriesGateway", new ServiceModule$$ModuleAdapter$ProvideContestUserEntriesGatewayProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.contest.ContestEntriesUseCase", new ServiceModule$$ModuleAdapter$ProvideContestEntriesUseCaseProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.contest.ContestUseCase", new ServiceModule$$ModuleAdapter$ProvideContestUseCaseProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.lineup.EntryLineupUseCase", new ServiceModule$$ModuleAdapter$ProvideEntryLineupUseCaseProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.Entries.EntryGateway", new ServiceModule$$ModuleAdapter$ProvideEntryGatewayProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.contest.ContestFactory", new ServiceModule$$ModuleAdapter$ProvideContestFactoryProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.grouped_entries.DefaultGroupedEntriesFactory", new ServiceModule$$ModuleAdapter$ProvideDefaultGroupedEntriesFactoryProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.Entries.EntryFactory", new ServiceModule$$ModuleAdapter$ProvideEntryFactoryProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.core.announcement.AnnouncementUseCase", new ServiceModule$$ModuleAdapter$ProvideAnnouncementUseCaseProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.announcement.AnnouncementFactory", new ServiceModule$$ModuleAdapter$ProvideAnnouncementFactoryProvidesAdapter(module));
    contributions.contributeProvidesBinding("com.cylanix.android.api.updates.UpdatesGateway", new ServiceModule$$ModuleAdapter$ProvideUpdatesGatewayProvidesAdapter(module));
  }
}
