/*
 * Supplies ContestDetailsProgressPresenter via
 * PresenterModule.provideContestDetailsProgressPresenter, with the EventBus as its single input.
 * The linker calls attach to resolve that binding, after which get() reads it and calls the module
 * method. getDependencies names the same binding.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.contestDetails.ContestDetailsProgressPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    ContestDetailsProgressPresenter provideContestDetailsProgressPresenter(EventBus eventBus)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideContestDetailsProgressPresenterProvidesAdapter extends ProvidesBinding<ContestDetailsProgressPresenter>
    implements Provider<ContestDetailsProgressPresenter> {
  private final PresenterModule module;
  /**
   * Stays null until attach; get() reads it directly.
   */
  private Binding<EventBus> eventBus;

  @Override
  public final ContestDetailsProgressPresenter get() {
    return module.provideContestDetailsProgressPresenter(eventBus.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideContestDetailsProgressPresenterProvidesAdapter(PresenterModule module) {
    // The key is the fully qualified type name and must equal the one contributed in
    // PresenterModule$$ModuleAdapter.getBindings. The false flag means no caching, so each get()
    // builds a new presenter.
    super("com.cylanix.android.core.contestDetails.ContestDetailsProgressPresenter", false, "com.cylanix.android.PresenterModule", "provideContestDetailsProgressPresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    // PresenterModule.class is passed as the requester, and the adapter's class loader is handed
    // over for loading the key's type.
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
  }
}
