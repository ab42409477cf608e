/*
 * Provides ContestUseCase from ServiceModule, which has four dependencies: SessionRepository,
 * FutureEventBus, DebugProvider and DateFactory. attach() requests each by key, getDependencies()
 * lists them so the linker resolves them, and get() pulls a value from each and passes them to
 * provideContestUseCase. The binding is not a singleton, so each injection receives a new use
 * case.
 */
package com.cylanix.android;

import com.cylanix.android.core.DateFactory;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.contest.ContestUseCase;
import com.cylanix.android.core.login.SessionRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideContestUseCaseProvidesAdapter
  extends ProvidesBinding<ContestUseCase>
  implements Provider<ContestUseCase>
{
  /**
   * These stay null until attach(Linker) runs. get() dereferences all four, so calling it first throws
   * NullPointerException.
   */
  private Binding<DateFactory> dateFactory;
  private Binding<DebugProvider> debugProvider;
  private Binding<FutureEventBus> futureEventBus;
  /**
   * Fixed at construction, and get() calls this module instance every time.
   */
  private final ServiceModule module;
  /**
   * The one dependency this use case takes beyond the three the announcement use case also takes.
   */
  private Binding<SessionRepository> sessionRepository;
  
  public ServiceModule$$ModuleAdapter$ProvideContestUseCaseProvidesAdapter(ServiceModule module)
  {
    // The key is ContestUseCase's full name. The false flag leaves the result uncached, so every
    // lookup calls get() again.
    super("com.cylanix.android.core.contest.ContestUseCase", false, "com.cylanix.android.ServiceModule", "provideContestUseCase");
    this.module = module;
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    // Each key is the dependency's fully qualified type name as a string. A renamed or moved class
    // needs the matching string changed here.
    this.sessionRepository = (Binding<SessionRepository>) linker.requestBinding("com.cylanix.android.core.login.SessionRepository", ServiceModule.class, getClass().getClassLoader());
    this.futureEventBus = (Binding<FutureEventBus>) linker.requestBinding("com.cylanix.android.core.FutureEventBus", ServiceModule.class, getClass().getClassLoader());
    this.debugProvider = (Binding<DebugProvider>) linker.requestBinding("com.cylanix.android.core.DebugProvider", ServiceModule.class, getClass().getClassLoader());
    // Passing ServiceModule.class as the requester means a failing lookup names this module in its
    // error.
    this.dateFactory = (Binding<DateFactory>) linker.requestBinding("com.cylanix.android.core.DateFactory", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // Every dependency lands in the first set. The second set is left as it is.
    getBindings.add(this.sessionRepository);
    getBindings.add(this.futureEventBus);
    getBindings.add(this.debugProvider);
    getBindings.add(this.dateFactory);
  }
  
  @Override
  public final ContestUseCase get()
  {
    // Arguments follow provideContestUseCase: session repository, bus, debug provider, date
    // factory. This differs from the order the rosters use case expects.
    return this.module.provideContestUseCase(this.sessionRepository.get(), this.futureEventBus.get(), this.debugProvider.get(), this.dateFactory.get());
  }
}
