/*
 * Binds UserDetailsUseCase for Dagger by calling ServiceModule.provideUserDetailsUseCase. The
 * required order is attach first, which fetches FutureEventBus, SessionRepository and
 * DebugProvider bindings, then getDependencies for validation. get() resolves each dependency and
 * passes them to the module on every call.
 */
package com.cylanix.android;

import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.user.UserDetailsUseCase;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideUserDetailsUseCaseProvidesAdapter
  extends ProvidesBinding<UserDetailsUseCase>
  implements Provider<UserDetailsUseCase>
{
  /**
   * These stay null until attach(Linker) fills them. get() dereferences all three, so calling it first
   * throws NullPointerException.
   */
  private Binding<DebugProvider> debugProvider;
  private Binding<FutureEventBus> futureEventBus;
  /**
   * The ServiceModule given at construction. It is final and is the only place get() obtains a
   * UserDetailsUseCase from.
   */
  private final ServiceModule module;
  private Binding<SessionRepository> sessionRepository;
  
  public ServiceModule$$ModuleAdapter$ProvideUserDetailsUseCaseProvidesAdapter(ServiceModule module)
  {
    // The key is the use case's full type name, and the false singleton flag means each get() runs
    // provideUserDetailsUseCase again.
    super("com.cylanix.android.core.user.UserDetailsUseCase", false, "com.cylanix.android.ServiceModule", "provideUserDetailsUseCase");
    this.module = module;
    // Declared a library binding so graph validation does not complain when no class injects
    // UserDetailsUseCase.
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    // Each key is the dependency's fully qualified type name as a string, kept in step with the
    // class by hand.
    this.futureEventBus = (Binding<FutureEventBus>) linker.requestBinding("com.cylanix.android.core.FutureEventBus", ServiceModule.class, getClass().getClassLoader());
    this.sessionRepository = (Binding<SessionRepository>) linker.requestBinding("com.cylanix.android.core.login.SessionRepository", ServiceModule.class, getClass().getClassLoader());
    this.debugProvider = (Binding<DebugProvider>) linker.requestBinding("com.cylanix.android.core.DebugProvider", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // All three go into the first set. The second set is left as it is.
    getBindings.add(this.futureEventBus);
    getBindings.add(this.sessionRepository);
    getBindings.add(this.debugProvider);
  }
  
  @Override
  public final UserDetailsUseCase get()
  {
    // Arguments follow provideUserDetailsUseCase: bus first, then session repository and debug
    // provider.
    return this.module.provideUserDetailsUseCase(this.futureEventBus.get(), this.sessionRepository.get(), this.debugProvider.get());
  }
}
