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
  
  public ServiceModule$$ModuleAdapter$ProvideUpdatesGatewayProvidesAdapter(ServiceModule paramServiceModule)
  {
    super("com.cylanix.android.api.updates.UpdatesGateway", false, "com.cylanix.android.ServiceModule", "provideUpdatesGateway");
    this.module = paramServiceModule;
    setLibrary(true);
  }
  
  @Override
  public final void attach(Linker paramLinker)
  {
    // This asks for PlainHttpProvider, not the async provider the other gateways use, and the key
    // string must stay in step with that class.
    this.plainHttpProvider = (Binding<PlainHttpProvider>) paramLinker.requestBinding("com.cylanix.android.api.PlainHttpProvider", ServiceModule.class, getClass().getClassLoader());
    this.eventBus = (Binding<EventBus>) paramLinker.requestBinding("com.cylanix.android.core.EventBus", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void getDependencies(Set paramSet1, Set paramSet2)
  {
    // Both dependencies go into the first set. The second set is untouched.
    paramSet1.add(this.plainHttpProvider);
    paramSet1.add(this.eventBus);
  }
  
  @Override
  public final UpdatesGateway get()
  {
    return this.module.provideUpdatesGateway(this.plainHttpProvider.get(), this.eventBus.get());
  }
}
