/*
 * Fans out every AnalyticsProvider call to several providers through a dynamic proxy. Callers use
 * getProxy, and each call on it is replayed on the providers in constructor order.
 */
package com.cylanix.android.analytics;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class MultiAnalyticsProvider implements InvocationHandler {
  private AnalyticsProvider[] providers;
  private AnalyticsProvider proxy;

  public MultiAnalyticsProvider(AnalyticsProvider... providers) {
    this.providers = providers;
    proxy = (AnalyticsProvider) Proxy.newProxyInstance(
        AnalyticsProvider.class.getClassLoader(),
        new Class[] {AnalyticsProvider.class},
        this);
  }

  public final AnalyticsProvider getProxy() {
    return proxy;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args)
      throws IllegalAccessException, InvocationTargetException {
    for (AnalyticsProvider p : providers) {
      // A provider that throws ends the loop, so later providers miss that call. null is returned
      // because every interface method returns void.
      method.invoke(p, args);
    }
    return null;
  }
}
