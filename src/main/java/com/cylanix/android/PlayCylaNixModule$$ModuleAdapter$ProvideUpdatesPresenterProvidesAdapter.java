/*
 * Binds UpdatesPresenterInterface by calling PlayCylaNixModule.provideUpdatesPresenter with an
 * EventBus resolved from the graph. The linker calls attach to look up the EventBus binding, and
 * getDependencies reports it so the graph can link and check it. get then reads that binding to
 * build the presenter, so calling get before attach would dereference a null field.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.updates.UpdatesPresenterInterface;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class PlayCylaNixModule$$ModuleAdapter$ProvideUpdatesPresenterProvidesAdapter
    extends ProvidesBinding<UpdatesPresenterInterface>
        implements Provider<UpdatesPresenterInterface>
{
  private final PlayCylaNixModule module;
  private Binding<EventBus> eventBusBinding;

  public PlayCylaNixModule$$ModuleAdapter$ProvideUpdatesPresenterProvidesAdapter(PlayCylaNixModule module)
  {
    // The true flag marks this binding as singleton, so the graph keeps the first presenter it
    // gets.
    super("com.cylanix.android.updates.UpdatesPresenterInterface", true, "com.cylanix.android.PlayCylaNixModule", "provideUpdatesPresenter");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker)
  {
    eventBusBinding = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PlayCylaNixModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    getBindings.add(eventBusBinding);
  }

  @Override
  public UpdatesPresenterInterface get()
  {
    return module.provideUpdatesPresenter(eventBusBinding.get());
  }
}
