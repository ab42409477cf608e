/*
 * Supplies PrizePresenter through PresenterModule.providesPrizePresenter, with the EventBus as its
 * only input. attach resolves that binding, get() unwraps it and calls the module method, and
 * getDependencies reports it.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.contestDetails.PrizePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    PrizePresenter providesPrizePresenter(EventBus eventBus)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvidesPrizePresenterProvidesAdapter extends ProvidesBinding<PrizePresenter>
    implements Provider<PrizePresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;

  @Override
  public final PrizePresenter get() {
    // The module method name starts with "provides", which has no effect on the key; the binding
    // is found by the PrizePresenter type.
    return module.providesPrizePresenter(eventBus.get());
  }

  public PresenterModule$$ModuleAdapter$ProvidesPrizePresenterProvidesAdapter(PresenterModule module) {
    // The last two arguments record the module class and method that back the binding. The false
    // flag means each request builds a new presenter.
    super("com.cylanix.android.core.contestDetails.PrizePresenter", false, "com.cylanix.android.PresenterModule", "providesPrizePresenter");
    this.module = module;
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
