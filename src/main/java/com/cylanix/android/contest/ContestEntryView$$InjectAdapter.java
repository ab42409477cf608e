/*
 * Dagger members-injection adapter that fills ContestEntryView.stateAnimator. attach must run
 * first to resolve the EntryStateAnimator binding from the linker. injectMembers then copies that
 * binding's instance into the view, and getDependencies reports it so the graph links it.
 */
package com.cylanix.android.contest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ContestEntryView$$InjectAdapter extends Binding
    implements MembersInjector
{
    private Binding<EntryStateAnimator> stateAnimatorBinding;

    public ContestEntryView$$InjectAdapter()
    {
        // There is no provide key and the binding is not a singleton: the view is only
        // member-injected and is never constructed by the graph.
        super(null, "members/com.cylanix.android.contest.ContestEntryView", false, ContestEntryView.class);
    }

    @Override
    public final void injectMembers(Object object)
    {
        ((ContestEntryView) object).stateAnimator = stateAnimatorBinding.get();
    }

    @Override
    public final void attach(Linker linker)
    {
        stateAnimatorBinding =
                (Binding<EntryStateAnimator>) linker
                        .requestBinding("com.cylanix.android.contest.EntryStateAnimator", ContestEntryView.class, getClass().getClassLoader());
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings)
    {
        injectMembersBindings.add(stateAnimatorBinding);
    }
}
