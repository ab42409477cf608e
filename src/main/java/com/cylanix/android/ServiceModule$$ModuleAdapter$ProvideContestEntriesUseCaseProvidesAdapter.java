/*
 * Provides ContestEntriesUseCase from ServiceModule. attach() looks up the FutureEventBus and
 * DebugProvider bindings by key, getDependencies() reports them, and get() feeds one value of each
 * to provideContestEntriesUseCase. The false scope flag means every injection gets a new use case,
 * built from whatever the two bindings return at that moment.
 */
package com.cylanix.android;

import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.contest.ContestEntriesUseCase;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideContestEntriesUseCaseProvidesAdapter
  extends ProvidesBinding<ContestEntriesUseCase>
  implements Provider<ContestEntriesUseCase>
{
  /**
   * These stay null until attach(Linker) runs. get() before that throws NullPointerException.
   */
  private Binding<DebugProvider> debugProvider;
  private Binding<FutureEventBus> futureEventBus;
  /**
   * Fixed at construction, and each get() calls this same module.
   */
  private final ServiceModule module;
  
  public ServiceModule$$ModuleAdapter$ProvideContestEntriesUseCaseProvidesAdapter(ServiceModule module)
  {
    // The first argument must be exactly ContestEntriesUseCase's full name, because that string is
    // the key others look it up by.
    super("com.cylanix.android.core.contest.ContestEntriesUseCase", false, "com.cylanix.android.ServiceModule", "provideContestEntriesUseCase");
    this.module = module;
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    // Each key is the fully qualified type name as a plain string and must be kept in step with
    // the class by hand.
    this.futureEventBus = (Binding<FutureEventBus>) linker.requestBinding("com.cylanix.android.core.FutureEventBus", ServiceModule.class, getClass().getClassLoader());
    // The ServiceModule class argument names who needed the binding, and it shows up in the error
    // if the key fails to resolve.
    this.debugProvider = (Binding<DebugProvider>) linker.requestBinding("com.cylanix.android.core.DebugProvider", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // Both dependencies go into the first set, and the second set is left untouched.
    getBindings.add(this.futureEventBus);
    getBindings.add(this.debugProvider);
  }
  
  @Override
  public final ContestEntriesUseCase get()
  {
    // Arguments follow provideContestEntriesUseCase: bus first, then debug provider.
    return this.module.provideContestEntriesUseCase(this.futureEventBus.get(), this.debugProvider.get());
  }
}
