/*
 * Binds UpdatesGateway for Dagger by calling ServiceModule.provideUpdatesGateway with a
 * PlainHttpProvider and an EventBus. The linker fills both binding fields in attach, and
 * getDependencies exposes them for graph checking. get() then resolves them each time and passes
 * them to the module.
 */
package com.cylanix.android;

import com.cylanix.android.api.PlainHttpProvider;
import com.cylanix.android.api.updates.UpdatesGateway;
import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$ProvideUpdatesGatewayProvidesAdapter
  extends ProvidesBinding<UpdatesGateway>
  implements Provider<UpdatesGateway>
{
  /**
   * These stay null until attach(Linker) runs. get() before linking throws NullPointerException.
   */
  private Binding<EventBus> eventBus;
  private final ServiceModule module;
  private Binding<PlainHttpProvider> plainHttpProvider;
  
  public ServiceModule$$ModuleAdapter$ProvideUpdatesGatewayProvidesAdapter(ServiceModule module)
  {
    // The key is the UpdatesGateway type name. With the singleton flag false, no instance is kept
    // between get() calls.
    super("com.cylanix.android.api.updates.UpdatesGateway", false, "com.cylanix.android.ServiceModule", "provideUpdatesGateway");
    this.module = module;
    // Marked as a library binding, so it is not reported as unused when nothing injects
    // UpdatesGateway.
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    // This asks for PlainHttpProvider, not the async provider the other gateways use, and the key
    // string must stay in step with that class.
    this.plainHttpProvider = (Binding<PlainHttpProvider>) linker.requestBinding("com.cylanix.android.api.PlainHttpProvider", ServiceModule.class, getClass().getClassLoader());
    this.eventBus = (Binding<EventBus>) linker.requestBinding("com.cylanix.android.core.EventBus", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // Both dependencies go into the first set. The second set is untouched.
    getBindings.add(this.plainHttpProvider);
    getBindings.add(this.eventBus);
  }
  
  @Override
  public final UpdatesGateway get()
  {
    // The HTTP provider comes first and the bus second, matching provideUpdatesGateway's
    // parameters. Swapping them would not compile, because the types differ.
    return this.module.provideUpdatesGateway(this.plainHttpProvider.get(), this.eventBus.get());
  }
}
