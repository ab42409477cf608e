/*
 * Supplies RulePresenter via PresenterModule.providesRulePresenter from the EventBus alone. attach
 * resolves the binding, get() reads it and calls the module method, and getDependencies reports it
 * for graph analysis.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.contestDetails.RulePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    RulePresenter providesRulePresenter(EventBus eventBus)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvidesRulePresenterProvidesAdapter extends ProvidesBinding<RulePresenter>
    implements Provider<RulePresenter> {
  private final PresenterModule module;
  /**
   * Null until attach runs.
   */
  private Binding<EventBus> eventBus;

  @Override
  public final RulePresenter get() {
    return module.providesRulePresenter(eventBus.get());
  }

  public PresenterModule$$ModuleAdapter$ProvidesRulePresenterProvidesAdapter(PresenterModule module) {
    // Type-name key matching the contribution in PresenterModule$$ModuleAdapter.getBindings. It is
    // unscoped, so every injection gets its own RulePresenter.
    super("com.cylanix.android.core.contestDetails.RulePresenter", false, "com.cylanix.android.PresenterModule", "providesRulePresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    // Requested for PresenterModule, using the class loader that loaded this adapter.
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
  }
}
