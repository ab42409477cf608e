/*
 * Dagger binding for GamesListFragment that resolves its two presenter dependencies and chains to
 * the BaseFragment member binding. attach must run first, because it looks up the bindings by key
 * through the Linker. getDependencies then reports those bindings to the graph. injectMembers
 * fills the fields, and get builds a new fragment and injects it. The super constructor registers
 * both the provide key and the members key for the class.
 */
package com.cylanix.android.games;

import com.cylanix.android.BaseFragment;
import com.cylanix.android.contest.ContestProgressPresenter;
import com.cylanix.android.core.games.GamesPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GamesListFragment$$InjectAdapter extends Binding<GamesListFragment> implements MembersInjector<GamesListFragment>, Provider<GamesListFragment> {
  private Binding<GamesPresenter> gamesPresenterBinding;
  private Binding<ContestProgressPresenter> contestProgressPresenterBinding;
  private Binding<BaseFragment> baseFragmentBinding;

  public GamesListFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call builds a fresh
    // fragment.
    super("com.cylanix.android.games.GamesListFragment", "members/com.cylanix.android.games.GamesListFragment", false, GamesListFragment.class);
  }

  @Override
  public final void attach(Linker linker) {
    gamesPresenterBinding = (Binding<GamesPresenter>) linker.requestBinding("com.cylanix.android.core.games.GamesPresenter", GamesListFragment.class, getClass().getClassLoader());
    contestProgressPresenterBinding = (Binding<ContestProgressPresenter>) linker.requestBinding("com.cylanix.android.contest.ContestProgressPresenter", GamesListFragment.class, getClass().getClassLoader());
    // This is requested by the members key, so the binding only sets BaseFragment's own injected
    // fields on an existing object and never builds one.
    baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.cylanix.android.BaseFragment", GamesListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(gamesPresenterBinding);
    injectMembersBindings.add(contestProgressPresenterBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }

  @Override
  public final GamesListFragment get() {
    GamesListFragment result = new GamesListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(GamesListFragment object) {
    object.gamesPresenter = gamesPresenterBinding.get();
    object.contestProgressPresenter = contestProgressPresenterBinding.get();
    // The superclass binding runs after the two presenter fields are set and fills any fields that
    // BaseFragment declares on the same object.
    baseFragmentBinding.injectMembers(object);
  }
}
