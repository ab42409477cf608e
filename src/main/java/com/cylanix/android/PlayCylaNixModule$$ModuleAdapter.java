/*
 * Describes PlayCylaNixModule to Dagger's runtime: its members-injection keys, its module flags,
 * how to create an instance and which provider adapters to register. The graph calls newModule to
 * get an instance, then calls getBindings to contribute each adapter under its key string.
 */
package com.cylanix.android;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class PlayCylaNixModule$$ModuleAdapter extends ModuleAdapter<PlayCylaNixModule> {
  /**
   * The "members/" prefix keys members injection for the class. This entry must match the injects
   * list on PlayCylaNixModule.
   */
  private static final String[] INJECTS = {
    "members/com.cylanix.android.updates.UpdatesPresenter",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public PlayCylaNixModule$$ModuleAdapter() {
    // The flags match the @Module annotation. Overrides lets these bindings replace same-key
    // bindings from CylaNixModule, complete means every dependency must resolve within the graph,
    // and library is off.
    super(PlayCylaNixModule.class, INJECTS, STATIC_INJECTIONS,
        true /*overrides*/,
        INCLUDES,
        true /*complete*/,
        false /*library*/);
  }

  @Override
  public PlayCylaNixModule newModule() {
    return new PlayCylaNixModule();
  }

  @Override
  public void getBindings(BindingsGroup map, PlayCylaNixModule module) {
    map.contributeProvidesBinding("com.cylanix.android.updates.UpdatesPresenterInterface", new PlayCylaNixModule$$ModuleAdapter$ProvideUpdatesPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.updater.UpdaterInterface", new PlayCylaNixModule$$ModuleAdapter$ProvidesUpdaterProvidesAdapter(module));
    map.contributeProvidesBinding("com.cylanix.android.api.announcement.AnnouncementGateway", new PlayCylaNixModule$$ModuleAdapter$ProvideAnnouncementGatewayProvidesAdapter(module));
  }
}
