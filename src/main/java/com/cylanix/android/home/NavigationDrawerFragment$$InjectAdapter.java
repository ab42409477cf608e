/*
 * Dagger binding that lets the object graph build NavigationDrawerFragment and fill its injected
 * fields. attach must run first, asking the linker for the bindings of the four injected types by
 * their fully qualified keys. getDependencies reports those bindings as members-injection
 * dependencies. injectMembers copies one value from each into the fragment's package-visible
 * fields, and get builds a fragment with the no-argument constructor and then injects it.
 */
package com.cylanix.android.home;

import com.cylanix.android.VersionInfo;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.login.UserDetailsPresenter;
import com.cylanix.android.updates.UpdatesPresenterInterface;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for fields and the default (injectable) constructor.
 */
public final class NavigationDrawerFragment$$InjectAdapter
        extends Binding<NavigationDrawerFragment>
        implements Provider<NavigationDrawerFragment>,
        MembersInjector<NavigationDrawerFragment> {
    private Binding<UserDetailsPresenter> userDetailsPresenterBinding;
    private Binding<EventBus> eventBusBinding;
    private Binding<UpdatesPresenterInterface> updatesPresenterBinding;
    private Binding<VersionInfo> versionInfoBinding;

    public NavigationDrawerFragment$$InjectAdapter() {
        // The arguments are the provide key, the members key, the singleton flag and the
        // requesting class. Because the flag is false, each get call builds a new fragment.
        super("com.cylanix.android.home.NavigationDrawerFragment", "members/com.cylanix.android.home.NavigationDrawerFragment", false,
                NavigationDrawerFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependencies (includes the fields present in this class).
     */

    @Override
    public void attach(Linker linker) {
        // Each key must match the key of the provided type exactly, or linking fails. The fragment
        // class is named as the one that requires the binding.
        userDetailsPresenterBinding = (Binding<UserDetailsPresenter>) linker.requestBinding("com.cylanix.android.core.login.UserDetailsPresenter",
                NavigationDrawerFragment.class,
                getClass().getClassLoader());
        eventBusBinding = (Binding<EventBus>) linker
                .requestBinding("com.cylanix.android.core.EventBus", NavigationDrawerFragment.class,
                        getClass().getClassLoader());
        updatesPresenterBinding = (Binding<UpdatesPresenterInterface>) linker.requestBinding("com.cylanix.android.updates.UpdatesPresenterInterface",
                NavigationDrawerFragment.class, getClass().getClassLoader());
        versionInfoBinding = (Binding<VersionInfo>) linker
                .requestBinding("com.cylanix.android.VersionInfo", NavigationDrawerFragment.class,
                        getClass().getClassLoader());
    }

    /**
     * Used internally to collect the bindings this one depends on.
     */

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                  Set<Binding<?>> injectMembersBindings) {
        // Only the members set is filled, because get passes no constructor arguments and nothing
        // is added to getBindings.
        injectMembersBindings.add(userDetailsPresenterBinding);
        injectMembersBindings.add(eventBusBinding);
        injectMembersBindings.add(updatesPresenterBinding);
        injectMembersBindings.add(versionInfoBinding);
    }

    /**
     * Used internally to inject dependencies.
     */

    @Override
    public void injectMembers(NavigationDrawerFragment object) {
        // Calling this before attach throws NullPointerException, because the binding fields are
        // still null; each get() returns whatever the linked binding supplies.
        object.userDetailsPresenter = userDetailsPresenterBinding.get();
        object.eventBus = eventBusBinding.get();
        object.updatesPresenter = updatesPresenterBinding.get();
        object.versionInfo = versionInfoBinding.get();
    }

    /**
     * Used internally to provide dependencies for the default constructor.
     */

    @Override
    public NavigationDrawerFragment get() {
        // Builds the fragment with no arguments and then fills its fields exactly as injectMembers
        // does for an existing fragment.
        NavigationDrawerFragment result = new NavigationDrawerFragment();
        injectMembers(result);
        return result;
    }
}
