/*
 * Binds AnnouncementFactory to ServiceModule.provideAnnouncementFactory(). The announcement
 * gateway adapter requests it by this key string and takes a fresh factory from each get().
 */
package com.cylanix.android;

import com.cylanix.android.api.announcement.AnnouncementFactory;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideAnnouncementFactoryProvidesAdapter
  extends ProvidesBinding<AnnouncementFactory>
  implements Provider<AnnouncementFactory>
{
  /**
   * Held for the life of the binding, and every get() goes through this same module instance.
   */
  private final ServiceModule module;
  
  public ServiceModule$$ModuleAdapter$ProvideAnnouncementFactoryProvidesAdapter(ServiceModule module)
  {
    super("com.cylanix.android.api.announcement.AnnouncementFactory", false, "com.cylanix.android.ServiceModule", "provideAnnouncementFactory");
    this.module = module;
    setLibrary(true);
  }
  
  /**
   * There are no dependency fields to fill, so get() only delegates. Each call constructs a new
   * AnnouncementFactory.
   */
  @Override
  public final AnnouncementFactory get()
  {
    return this.module.provideAnnouncementFactory();
  }
}
