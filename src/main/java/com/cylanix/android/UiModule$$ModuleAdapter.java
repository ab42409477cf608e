/*
 * Describes UiModule to Dagger's runtime: its nine members-injection keys, its module flags, how
 * to create an instance and its one provider adapter.
 */
package com.cylanix.android;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class UiModule$$ModuleAdapter extends ModuleAdapter<UiModule> {
  /**
   * Each members/ key must match a class in UiModule's injects list, so adding an injected
   * activity or view means updating both places.
   */
  private static final String[] INJECTS = {
    "members/com.cylanix.android.login.LoginActivity",
    "members/com.cylanix.android.login.WelcomeActivity",
    "members/com.cylanix.android.contest.ContestActivity",
    "members/com.cylanix.android.contestDetails.ContestDetailsActivity",
    "members/com.cylanix.android.entryLineup.EntryLineupActivity",
    "members/com.cylanix.android.contest.ContestEntryView",
    "members/com.cylanix.android.entryLineup.EntryLineupListItemView",
    "members/com.cylanix.android.groupedEntries.GroupedEntryListItemView",
    "members/com.cylanix.android.scoreline.ScorelineView",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public UiModule$$ModuleAdapter() {
    // The flags mirror the annotation. There are no overrides. The module is incomplete, so its
    // bindings may depend on types that other modules supply, and it is a library, so unused
    // bindings are not reported.
    super(UiModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  @Override
  public UiModule newModule() {
    return new UiModule();
  }

  @Override
  public void getBindings(BindingsGroup map, UiModule module) {
    map.contributeProvidesBinding("com.cylanix.android.ActivityContentContainer", new UiModule$$ModuleAdapter$ProvideActivityContentContainerProvidesAdapter(module));
  }
}
