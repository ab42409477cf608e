/*
 * Binds UpdaterInterface to PlayCylaNixModule.providesUpdater, which takes no dependencies, so
 * there is no attach or getDependencies override. The false flag leaves the binding unscoped, so
 * each get asks the module for a new updater.
 */
package com.cylanix.android;

import com.cylanix.android.updater.UpdaterInterface;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlayCylaNixModule$$ModuleAdapter$ProvidesUpdaterProvidesAdapter
    extends ProvidesBinding<UpdaterInterface>
        implements Provider<UpdaterInterface>
{
  private final PlayCylaNixModule module;

  public PlayCylaNixModule$$ModuleAdapter$ProvidesUpdaterProvidesAdapter(PlayCylaNixModule module)
  {
    super("com.cylanix.android.updater.UpdaterInterface", false, "com.cylanix.android.PlayCylaNixModule", "providesUpdater");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public UpdaterInterface get()
  {
    return module.providesUpdater();
  }
}
