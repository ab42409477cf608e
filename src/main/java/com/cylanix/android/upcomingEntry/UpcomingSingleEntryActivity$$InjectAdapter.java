/*
 * Supplies UpcomingSingleEntryActivity to the Dagger 1 object graph. attach requests a binding for
 * UpcomingSingleEntryPresenter and the members binding of LoggedInActivity, and injectMembers or
 * get can only be used after that. injectMembers assigns the presenter and then runs
 * LoggedInActivity's injector on the same object, so inherited fields are filled too. get creates
 * an activity with its no-argument constructor and injects it.
 */
package com.cylanix.android.upcomingEntry;

import com.cylanix.android.LoggedInActivity;
import com.cylanix.android.core.upcomingEntry.UpcomingSingleEntryPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UpcomingSingleEntryActivity$$InjectAdapter extends Binding<UpcomingSingleEntryActivity> implements MembersInjector<UpcomingSingleEntryActivity>, Provider<UpcomingSingleEntryActivity>
{
    private Binding<UpcomingSingleEntryPresenter> presenter;
    private Binding<LoggedInActivity> supertype;

    public UpcomingSingleEntryActivity$$InjectAdapter()
    {
        // The plain class name is the provide key and the members/ key is the members-injection
        // key; false marks this binding as not a singleton.
        super("com.cylanix.android.upcomingEntry.UpcomingSingleEntryActivity", "members/com.cylanix.android.upcomingEntry.UpcomingSingleEntryActivity", false, UpcomingSingleEntryActivity.class);
    }

    @Override
    public void attach(Linker linker)
    {
        presenter = (Binding<UpcomingSingleEntryPresenter>) linker.requestBinding("com.cylanix.android.core.upcomingEntry.UpcomingSingleEntryPresenter", UpcomingSingleEntryActivity.class, getClass().getClassLoader());
        // The members/ prefix requests LoggedInActivity's field injector, not a provider of
        // LoggedInActivity objects.
        supertype = (Binding<LoggedInActivity>) linker.requestBinding("members/com.cylanix.android.LoggedInActivity", UpcomingSingleEntryActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Both dependencies go only into the members-injection set, since get uses only the
        // no-argument constructor.
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public UpcomingSingleEntryActivity get()
    {
        UpcomingSingleEntryActivity result = new UpcomingSingleEntryActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(UpcomingSingleEntryActivity object)
    {
        object.presenter = presenter.get();
        // The presenter is assigned before the superclass injector runs on the same object.
        supertype.injectMembers(object);
    }
}
