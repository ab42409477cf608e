/*
 * Provides AnnouncementUseCase from ServiceModule. Linking runs in three steps: attach() requests
 * the FutureEventBus, DebugProvider and DateFactory bindings, getDependencies() reports them to
 * the linker, and get() pulls one value from each and calls provideAnnouncementUseCase. The
 * binding is not a singleton, so each injection point gets its own use case.
 */
package com.cylanix.android;

import com.cylanix.android.core.DateFactory;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.announcement.AnnouncementUseCase;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideAnnouncementUseCaseProvidesAdapter
  extends ProvidesBinding<AnnouncementUseCase>
  implements Provider<AnnouncementUseCase>
{
  /**
   * These stay null until attach(Linker) fills them. Since get() dereferences all three, calling it
   * before linking throws NullPointerException.
   */
  private Binding<DateFactory> dateFactory;
  private Binding<DebugProvider> debugProvider;
  private Binding<FutureEventBus> futureEventBus;
  /**
   * Set once in the constructor, and every get() calls through this one module instance.
   */
  private final ServiceModule module;
  
  public ServiceModule$$ModuleAdapter$ProvideAnnouncementUseCaseProvidesAdapter(ServiceModule module)
  {
    // The key must equal the full name of AnnouncementUseCase. The false flag means the result is
    // not kept as a single shared instance.
    super("com.cylanix.android.core.announcement.AnnouncementUseCase", false, "com.cylanix.android.ServiceModule", "provideAnnouncementUseCase");
    this.module = module;
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    // Keys are plain type-name strings, so renaming or moving FutureEventBus, DebugProvider or
    // DateFactory means editing them by hand.
    this.futureEventBus = (Binding<FutureEventBus>) linker.requestBinding("com.cylanix.android.core.FutureEventBus", ServiceModule.class, getClass().getClassLoader());
    this.debugProvider = (Binding<DebugProvider>) linker.requestBinding("com.cylanix.android.core.DebugProvider", ServiceModule.class, getClass().getClassLoader());
    this.dateFactory = (Binding<DateFactory>) linker.requestBinding("com.cylanix.android.core.DateFactory", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // All three dependencies go into the first set. The second set is never touched.
    getBindings.add(this.futureEventBus);
    getBindings.add(this.debugProvider);
    getBindings.add(this.dateFactory);
  }
  
  @Override
  public final AnnouncementUseCase get()
  {
    // Arguments follow provideAnnouncementUseCase's parameter order, not the field order.
    return this.module.provideAnnouncementUseCase(this.futureEventBus.get(), this.debugProvider.get(), this.dateFactory.get());
  }
}
