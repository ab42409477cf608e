/*
 * Dagger binding that creates WebViewActivity instances and fills their injected fields. attach
 * looks up the SessionRepository binding and the LoggedInActivity members binding through the
 * linker. injectMembers then sets sessionRepository and hands the object to the supertype binding,
 * so inherited fields are injected too. attach must run before get or injectMembers, because both
 * read the bindings it stores.
 */
package com.cylanix.android.webview;

import com.cylanix.android.LoggedInActivity;
import com.cylanix.android.core.login.SessionRepository;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WebViewActivity$$InjectAdapter extends Binding<WebViewActivity> implements MembersInjector<WebViewActivity>, Provider<WebViewActivity> {
  private Binding<SessionRepository> sessionRepository;
  private Binding<LoggedInActivity> supertype;

  public WebViewActivity$$InjectAdapter() {
    super("com.cylanix.android.webview.WebViewActivity", "members/com.cylanix.android.webview.WebViewActivity", false, WebViewActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    sessionRepository = (Binding<SessionRepository>) linker.requestBinding("com.cylanix.android.core.login.SessionRepository", WebViewActivity.class, getClass().getClassLoader());
    supertype = (Binding<LoggedInActivity>) linker.requestBinding("members/com.cylanix.android.LoggedInActivity", WebViewActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are reported only as members-injection dependencies, because the activity is
    // built with its no-argument constructor.
    injectMembersBindings.add(sessionRepository);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final WebViewActivity get() {
    WebViewActivity result = new WebViewActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(WebViewActivity object) {
    object.sessionRepository = sessionRepository.get();
    supertype.injectMembers(object);
  }

}
