/*
 * Dagger binding that builds and fills Analytics. attach looks up one binding per injected field
 * through the Linker, and getDependencies reports those bindings for graph validation. get and
 * injectMembers then copy each binding's value straight into the matching package-visible field of
 * Analytics. attach must complete before get or injectMembers, because the binding fields are only
 * assigned there. Each @Inject field of Analytics has one binding field, one attach lookup, one
 * dependency entry and one assignment here, so adding a field to Analytics needs a matching entry
 * in all four places.
 */
package com.cylanix.android.analytics;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Serves both as the provider of new Analytics instances and as the members injector for existing
 * ones, and both paths share injectFields.
 */
public final class Analytics$$InjectAdapter extends Binding
        implements MembersInjector, Provider {
    /**
     * One binding per injected dependency; all nine stay null until attach assigns them.
     */
    private Binding<com.cylanix.android.analytics.LoginAnalytics> loginBinding;
    private Binding<com.cylanix.android.analytics.DrawerAnalytics> drawerBinding;
    private Binding<com.cylanix.android.analytics.LaunchAnalytics> launchBinding;
    private Binding<com.cylanix.android.analytics.LogoutAnalytics> logoutBinding;
    private Binding<com.cylanix.android.analytics.ViewLoginAnalytics> viewLoginBinding;
    private Binding<com.cylanix.android.analytics.ViewTabAnalytics> viewTabBinding;
    private Binding<com.cylanix.android.analytics.ViewContestAnalytics> viewContestBinding;
    private Binding<com.cylanix.android.analytics.ScreenAnalytics> screenBinding;
    private Binding<com.cylanix.android.analytics.InstantiationAnalytics> instantiationBinding;

    public Analytics$$InjectAdapter() {
        // Registers the provide key and the members key for Analytics. false marks it as not a
        // singleton, so each get call builds a fresh instance.
        super("com.cylanix.android.analytics.Analytics", "members/com.cylanix.android.analytics.Analytics", false, com.cylanix.android.analytics.Analytics.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public final void attach(Linker linker) {
        // Each key is the fully qualified class name of the dependency, so renaming or moving one
        // of these classes requires changing its string here. Analytics.class is named as the type
        // requesting it.
        loginBinding = (Binding<LoginAnalytics>) linker.requestBinding("com.cylanix.android.analytics.LoginAnalytics", Analytics.class,
                getClass().getClassLoader());
        drawerBinding = (Binding<DrawerAnalytics>) linker.requestBinding("com.cylanix.android.analytics.DrawerAnalytics", Analytics.class,
                getClass().getClassLoader());
        launchBinding = (Binding<LaunchAnalytics>) linker.requestBinding("com.cylanix.android.analytics.LaunchAnalytics", Analytics.class,
                getClass().getClassLoader());
        logoutBinding = (Binding<LogoutAnalytics>) linker.requestBinding("com.cylanix.android.analytics.LogoutAnalytics", Analytics.class,
                getClass().getClassLoader());
        viewLoginBinding = (Binding<ViewLoginAnalytics>) linker.requestBinding("com.cylanix.android.analytics.ViewLoginAnalytics", Analytics.class,
                getClass().getClassLoader());
        viewTabBinding =
                (Binding<ViewTabAnalytics>) linker.requestBinding("com.cylanix.android.analytics.ViewTabAnalytics", Analytics.class, getClass().getClassLoader());
        viewContestBinding = (Binding<ViewContestAnalytics>) linker.requestBinding("com.cylanix.android.analytics.ViewContestAnalytics", Analytics.class,
                getClass().getClassLoader());
        screenBinding =
                (Binding<ScreenAnalytics>) linker.requestBinding("com.cylanix.android.analytics.ScreenAnalytics", Analytics.class, getClass().getClassLoader());
        instantiationBinding = (Binding<InstantiationAnalytics>) linker.requestBinding("com.cylanix.android.analytics.InstantiationAnalytics", Analytics.class, getClass().getClassLoader());
    }

    /**
     * Adds the bindings that the injected members depend on.
     */
    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings) {
        // Only members bindings are added. getBindings is left untouched because Analytics is
        // built with its no-argument constructor.
        injectMembersBindings.add(loginBinding);
        injectMembersBindings.add(drawerBinding);
        injectMembersBindings.add(launchBinding);
        injectMembersBindings.add(logoutBinding);
        injectMembersBindings.add(viewLoginBinding);
        injectMembersBindings.add(viewTabBinding);
        injectMembersBindings.add(viewContestBinding);
        injectMembersBindings.add(screenBinding);
        injectMembersBindings.add(instantiationBinding);
    }

    /**
     * Returns a new, fully injected instance.
     */
    @Override
    public final com.cylanix.android.analytics.Analytics get() {
        // Built with the no-argument constructor and then filled, so the returned instance already
        // has all nine fields set.
        Analytics result = new com.cylanix.android.analytics.Analytics();
        injectFields(result);
        return result;
    }

    /**
     * Injects the fields of an existing instance.
     */
    @Override
    public final void injectMembers(Object object) {
        // The cast throws ClassCastException for any object that is not an Analytics.
        Analytics target = (Analytics)object;
        injectFields(target);
    }

    /**
     * Relies on attach having run first, since every binding is null before then.
     */
    private void injectFields(Analytics target) {
        target.login = loginBinding.get();
        target.drawer = drawerBinding.get();
        target.launch = launchBinding.get();
        target.logout = logoutBinding.get();
        target.viewLogin = viewLoginBinding.get();
        target.viewTab = viewTabBinding.get();
        // The target field is named contest, though its binding is viewContestBinding.
        target.contest = viewContestBinding.get();
        target.screen = screenBinding.get();
        target.instantiation = instantiationBinding.get();
    }
}
