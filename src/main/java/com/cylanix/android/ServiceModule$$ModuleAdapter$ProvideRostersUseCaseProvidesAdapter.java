/*
 * Binds RostersUseCase for Dagger by calling ServiceModule.provideRostersUseCase with four
 * dependencies: SessionRepository, FutureEventBus, DateFactory and DebugProvider. attach must run
 * before anything else to fill the binding fields. getDependencies reports those bindings for
 * validation, and get() resolves every one of them on each call before handing them to the module.
 */
package com.cylanix.android;

import com.cylanix.android.core.DateFactory;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.roster.RostersUseCase;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideRostersUseCaseProvidesAdapter
  extends ProvidesBinding<RostersUseCase>
  implements Provider<RostersUseCase>
{
  /**
   * These stay null until attach(Linker) runs. get() dereferences all four, so calling it first throws
   * NullPointerException.
   */
  private Binding<DateFactory> dateFactory;
  private Binding<DebugProvider> debugProvider;
  private Binding<FutureEventBus> futureEventBus;
  /**
   * This is the module that owns provideRostersUseCase. It is set once in the constructor and read
   * on every get().
   */
  private final ServiceModule module;
  /**
   * Linked in attach and passed to provideRostersUseCase as its first argument.
   */
  private Binding<SessionRepository> sessionRepository;
  
  public ServiceModule$$ModuleAdapter$ProvideRostersUseCaseProvidesAdapter(ServiceModule module)
  {
    // The key and method name are plain strings, and the false flag keeps the binding unscoped, so
    // each injection runs the provider method again.
    super("com.cylanix.android.core.roster.RostersUseCase", false, "com.cylanix.android.ServiceModule", "provideRostersUseCase");
    this.module = module;
    // Library mode keeps validation quiet if nothing in the graph requests a RostersUseCase.
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    // Each key is the dependency's fully qualified type name as a string. A renamed or moved class
    // needs its string changed here.
    this.sessionRepository = (Binding<SessionRepository>) linker.requestBinding("com.cylanix.android.core.login.SessionRepository", ServiceModule.class, getClass().getClassLoader());
    this.futureEventBus = (Binding<FutureEventBus>) linker.requestBinding("com.cylanix.android.core.FutureEventBus", ServiceModule.class, getClass().getClassLoader());
    this.dateFactory = (Binding<DateFactory>) linker.requestBinding("com.cylanix.android.core.DateFactory", ServiceModule.class, getClass().getClassLoader());
    this.debugProvider = (Binding<DebugProvider>) linker.requestBinding("com.cylanix.android.core.DebugProvider", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // Every dependency lands in the first set. The second set is left as it is.
    getBindings.add(this.sessionRepository);
    getBindings.add(this.futureEventBus);
    getBindings.add(this.dateFactory);
    getBindings.add(this.debugProvider);
  }
  
  @Override
  public final RostersUseCase get()
  {
    // Arguments follow provideRostersUseCase: date factory before debug provider. This is the
    // reverse of the contest use case.
    return this.module.provideRostersUseCase(this.sessionRepository.get(), this.futureEventBus.get(), this.dateFactory.get(), this.debugProvider.get());
  }
}
