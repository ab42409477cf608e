/*
 * Binds ActivityContentContainer to UiModule.provideActivityContentContainer, which has no
 * dependencies. The true flag makes the binding singleton, and library mode stops the graph from
 * reporting it as unused.
 */
package com.cylanix.android;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class UiModule$$ModuleAdapter$ProvideActivityContentContainerProvidesAdapter
    extends ProvidesBinding<ActivityContentContainer>
        implements Provider<ActivityContentContainer>
{
  private final UiModule module;

  public UiModule$$ModuleAdapter$ProvideActivityContentContainerProvidesAdapter(UiModule module)
  {
    super("com.cylanix.android.ActivityContentContainer", true, "com.cylanix.android.UiModule", "provideActivityContentContainer");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public ActivityContentContainer get()
  {
    return module.provideActivityContentContainer();
  }
}
