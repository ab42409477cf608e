/*
 * Supplies UpcomingEntryLineupFragment to the Dagger 1 object graph by looking up its dependencies
 * by string key and filling the fragment's fields. attach has to run before get or injectMembers,
 * because those two methods read the presenter binding and the BaseFragment members binding that
 * attach stores. injectMembers sets the fragment's own presenter field and then hands the same
 * object to the supertype binding, so fields declared in BaseFragment are injected as well.
 */
package com.cylanix.android.upcomingEntry;

import com.cylanix.android.BaseFragment;
import com.cylanix.android.core.upcomingEntry.UpcomingLineupPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UpcomingEntryLineupFragment$$InjectAdapter extends Binding<UpcomingEntryLineupFragment> implements MembersInjector<UpcomingEntryLineupFragment>, Provider<UpcomingEntryLineupFragment>
{
    private Binding<UpcomingLineupPresenter> presenter;
    private Binding<BaseFragment> supertype;

    public UpcomingEntryLineupFragment$$InjectAdapter()
    {
        // The plain class name is the provide key and the members/ key is the members-injection
        // key; false marks this binding as not a singleton.
        super("com.cylanix.android.upcomingEntry.UpcomingEntryLineupFragment", "members/com.cylanix.android.upcomingEntry.UpcomingEntryLineupFragment", false, UpcomingEntryLineupFragment.class);
    }

    @Override
    public void attach(Linker linker)
    {
        presenter = (Binding<UpcomingLineupPresenter>) linker.requestBinding("com.cylanix.android.core.upcomingEntry.UpcomingLineupPresenter", UpcomingEntryLineupFragment.class, getClass().getClassLoader());
        // The members/ prefix requests BaseFragment's field injector rather than a provider of
        // BaseFragment instances.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.cylanix.android.BaseFragment", UpcomingEntryLineupFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Both bindings go only into the members-injection set, because get needs nothing beyond
        // the no-argument constructor.
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public UpcomingEntryLineupFragment get()
    {
        // Each call builds a new fragment and injects it in full, presenter first and then the
        // BaseFragment fields.
        UpcomingEntryLineupFragment result = new UpcomingEntryLineupFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(UpcomingEntryLineupFragment object)
    {
        object.presenter = presenter.get();
        supertype.injectMembers(object);
    }
}
