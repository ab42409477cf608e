/*
 * Supplies UpcomingSingleEntryPresenter via PresenterModule.provideUpcomingSingleEntryPresenter,
 * which passes both the EventBus and the CylaNixNumberFormatter into the presenter's constructor.
 * attach resolves the two bindings, get() reads them and calls the module method, and
 * getDependencies reports them.
 */
package com.cylanix.android;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.upcomingEntry.UpcomingSingleEntryPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/** A {@link dagger.internal.ProvidesBinding ProvidesBinding} backed by the following
    {@link PresenterModule} method:
    <pre><code>
    UpcomingSingleEntryPresenter provideUpcomingSingleEntryPresenter(EventBus eventBus, CylaNixNumberFormatter numberFormatter)
    </code></pre>
    */
public final class PresenterModule$$ModuleAdapter$ProvideUpcomingSingleEntryPresenterProvidesAdapter extends ProvidesBinding<UpcomingSingleEntryPresenter>
    implements Provider<UpcomingSingleEntryPresenter> {
  private final PresenterModule module;
  private Binding<EventBus> eventBus;
  private Binding<CylaNixNumberFormatter> numberFormatter;

  @Override
  public final UpcomingSingleEntryPresenter get() {
    // The formatter the presenter receives is whatever the CylaNixNumberFormatter binding returns
    // at this moment; if that binding is unscoped, each presenter gets a different one.
    return module.provideUpcomingSingleEntryPresenter(eventBus.get(), numberFormatter.get());
  }

  public PresenterModule$$ModuleAdapter$ProvideUpcomingSingleEntryPresenterProvidesAdapter(PresenterModule module) {
    // The false flag means no caching: each request builds a fresh presenter.
    super("com.cylanix.android.core.upcomingEntry.UpcomingSingleEntryPresenter", false, "com.cylanix.android.PresenterModule", "provideUpcomingSingleEntryPresenter");
    this.module = module;
    // Library binding, so graph validation tolerates it having no consumer.
    setLibrary(true);
  }

  @Override
  public final void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", PresenterModule.class, getClass().getClassLoader());
    // CylaNixNumberFormatter is bound outside this module.
    numberFormatter = (Binding<CylaNixNumberFormatter>) linker.requestBinding("com.cylanix.android.core.CylaNixNumberFormatter", PresenterModule.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The same two bindings as attach, in the same order.
    getBindings.add(eventBus);
    getBindings.add(numberFormatter);
  }
}
