/*
 * Fills the two injected fields of NavigationDrawerListener from the dependency graph. attach has
 * to run first: it asks the Linker for the AnalyticsProvider and UpdatesPresenterInterface
 * bindings by key. getDependencies then reports both as members-injection dependencies, and
 * injectMembers copies each binding's current value into the listener's package-visible fields.
 */
package com.cylanix.android.home;

import com.cylanix.android.analytics.AnalyticsProvider;
import com.cylanix.android.updates.UpdatesPresenterInterface;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class NavigationDrawerListener$$InjectAdapter extends Binding<NavigationDrawerListener>
		implements
			MembersInjector<NavigationDrawerListener> {
	private Binding<AnalyticsProvider> analyticsProvider;

	private Binding<UpdatesPresenterInterface> updatesPresenter;

	public NavigationDrawerListener$$InjectAdapter() {
		// With no provide key and only the "members/" key, this binding injects the fields of an
		// existing instance rather than supplying new ones; false marks it as not a singleton.
		super(null, "members/com.cylanix.android.home.NavigationDrawerListener",
				false, NavigationDrawerListener.class);
	}

	@Override
	public void attach(Linker linker) {
		analyticsProvider = (Binding<AnalyticsProvider>) linker
				.requestBinding("com.cylanix.android.analytics.AnalyticsProvider",
						NavigationDrawerListener.class, getClass()
								.getClassLoader());
		updatesPresenter = (Binding<UpdatesPresenterInterface>) linker
				.requestBinding("com.cylanix.android.updates.UpdatesPresenterInterface",
						NavigationDrawerListener.class, getClass()
								.getClassLoader());
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(analyticsProvider);
		injectMembersBindings.add(updatesPresenter);
	}

	@Override
	public void injectMembers(NavigationDrawerListener object) {
		// Relies on attach having set both bindings; before that, these fields are still null.
		object.analyticsProvider = analyticsProvider.get();
		object.updatesPresenter = updatesPresenter.get();
	}

}
