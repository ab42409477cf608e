package com.cylanix.android;

import com.cylanix.android.api.PlainHttpProvider;
import com.cylanix.android.api.updates.UpdatesGateway;
import com.cylanix.android.core.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceModule$$ModuleAdapter$UgProvidesAdapter
  extends ProvidesBinding<UpdatesGateway>
  implements Provider<UpdatesGateway>
{
  /**
   * These stay null until a(Linker) runs. get() before linking throws NullPointerException.
   */
  private Binding<EventBus> eventBus;
  private final ServiceModule module;
  private Binding<PlainHttpProvider> plainHttpProvider;
  
  public ServiceModule$$ModuleAdapter$UgProvidesAdapter(ServiceModule paramServiceModule)
  {
    super("com.cylanix.android.api.updates.UpdatesGateway", false, "com.cylanix.android.ServiceModule", "ug");
    this.module = paramServiceModule;
    c(true);
  }
  
  @Override
  public final void a(Linker paramLinker)
  {
    // This asks for PlainHttpProvider, not the async provider the other gateways use, and the key
    // string must stay in step with that class.
    this.plainHttpProvider = (Binding<PlainHttpProvider>) paramLinker.a("com.cylanix.android.api.PlainHttpProvider", ServiceModule.class, getClass().getClassLoader());
    this.eventBus = (Binding<EventBus>) paramLinker.a("com.cylanix.android.core.EventBus", ServiceModule.class, getClass().getClassLoader());
  }
  
  @Override
  public final void a(Set paramSet1, Set paramSet2)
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
