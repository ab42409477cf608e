/*
 * Declares the Dagger module for UI classes. It lists the activities and views that receive member
 * injection and provides one shared ActivityContentContainer.
 */
package com.cylanix.android;

import com.cylanix.android.contest.ContestActivity;
import com.cylanix.android.contest.ContestEntryView;
import com.cylanix.android.contestDetails.ContestDetailsActivity;
import com.cylanix.android.entryLineup.EntryLineupActivity;
import com.cylanix.android.entryLineup.EntryLineupListItemView;
import com.cylanix.android.groupedEntries.GroupedEntryListItemView;
import com.cylanix.android.login.LoginActivity;
import com.cylanix.android.login.WelcomeActivity;
import com.cylanix.android.scoreline.ScorelineView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets the injected classes depend on bindings from other modules, and library =
 * true allows bindings that no listed class uses.
 */
@Module(
		complete = false,
		library = true,
		injects =
		{
				LoginActivity.class, WelcomeActivity.class,
				ContestActivity.class, ContestDetailsActivity.class, EntryLineupActivity.class,
				ContestEntryView.class, EntryLineupListItemView.class, GroupedEntryListItemView.class,
				ScorelineView.class
		}
)
public class UiModule
{
	// The binding is singleton, though the method already returns the same DEFAULT constant on
	// every call.
	@Provides
	@Singleton
	ActivityContentContainer provideActivityContentContainer()
	{
		return ActivityContentContainer.DEFAULT;
	}
}
