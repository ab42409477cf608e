/*
 * Builds UpcomingEntryActivity objects and fills their injected members for Dagger's runtime
 * binding graph. The linker calls attach first to look up the presenter binding and the members
 * binding of LoggedInActivity. get and injectMembers both read those fields, so neither works
 * before attach. getDependencies reports both bindings as members-injection dependencies so the
 * linker can resolve them.
 */
package com.cylanix.android.upcomingEntry;

import com.cylanix.android.LoggedInActivity;
import com.cylanix.android.core.upcomingEntry.UpcomingEntryPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that provides {@link UpcomingEntryActivity} instances and injects
 * their members.
 */
public final class UpcomingEntryActivity$$InjectAdapter extends Binding<Object>
        implements MembersInjector<Object>, Provider<Object> {

    private Binding<UpcomingEntryPresenter> presenterBinding;

    private Binding<LoggedInActivity> activityBinding;

    @Override
    public final Object get() {
        UpcomingEntryActivity result = new UpcomingEntryActivity();
        injectFields(result);
        return result;
    }

    @Override
    public final void injectMembers(Object object) {
        injectFields((UpcomingEntryActivity)object);
    }

    public UpcomingEntryActivity$$InjectAdapter() {
        // Registers under both the provide key and the members key, and not as a singleton, so
        // each get call builds a new activity.
        super("com.cylanix.android.upcomingEntry.UpcomingEntryActivity", "members/com.cylanix.android.upcomingEntry.UpcomingEntryActivity", false, UpcomingEntryActivity.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void attach(Linker linker) {
        presenterBinding = (Binding<UpcomingEntryPresenter>) linker.requestBinding("com.cylanix.android.core.upcomingEntry.UpcomingEntryPresenter", UpcomingEntryActivity.class, getClass().getClassLoader());
        // Asks for LoggedInActivity's members binding rather than a provider, so the superclass
        // fields are injected into the same instance.
        activityBinding = (Binding<LoggedInActivity>)linker.requestBinding("members/com.cylanix.android.LoggedInActivity", UpcomingEntryActivity.class, getClass().getClassLoader(), false, true);
    }


    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(presenterBinding);
        injectMembersBindings.add(activityBinding);
    }

    private void injectFields(UpcomingEntryActivity upcomingEntryActivity) {
        upcomingEntryActivity.presenter = presenterBinding.get();
        // The superclass members are injected after the presenter field, into the same object.
        activityBinding.injectMembers(upcomingEntryActivity);
    }
}
