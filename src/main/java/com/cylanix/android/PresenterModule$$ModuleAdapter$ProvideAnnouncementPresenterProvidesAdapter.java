/*
 * Supplies AnnouncementPresenter through PresenterModule.provideAnnouncementPresenter, whose only
 * input is the EventBus. attach fetches that binding from the linker, get() unwraps it and calls
 * the module method, and getDependencies reports it so graph checks see the edge.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.announcement.AnnouncementPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    AnnouncementPresenter provideAnnouncementPresenter(EventBus eventBus)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideAnnouncementPresenterProvidesAdapter extends ProvidesBinding<AnnouncementPresenter>
    implements Provider<AnnouncementPresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;

  @Override
  public final AnnouncementPresenter get() {
    return module.provideAnnouncementPresenter(eventBus.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideAnnouncementPresenterProvidesAdapter(PresenterModule module) {
    // The false flag makes the binding unscoped: each injection of AnnouncementPresenter runs the
    // module method again and receives a fresh instance.
    super("com.cylanix.android.core.announcement.AnnouncementPresenter", false, "com.cylanix.android.PresenterModule", "provideAnnouncementPresenter");
    this.module = module;
    // Mirrors library = true on PresenterModule, so graph validation does not flag this binding
    // when nothing injects it.
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
  }
}
