/*
 * Declares Dagger bindings that are added onto the CylaNixModule graph with overrides on, so its
 * providers replace any same-key providers there. It supplies a do-nothing presenter and updater,
 * and it builds an AnnouncementGateway from the injected HTTP provider, event bus and factory.
 */
package com.cylanix.android;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.announcement.AnnouncementFactory;
import com.cylanix.android.api.announcement.AnnouncementGateway;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.updater.UpdaterInterface;
import com.cylanix.android.updates.EmptyUpdatesPresenter;
import com.cylanix.android.updates.UpdatesPresenter;
import com.cylanix.android.updates.UpdatesPresenterInterface;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * This will be a very empty module
 */
@Module(
	addsTo = CylaNixModule.class,
	overrides = true,
	injects = { UpdatesPresenter.class }
)
public final class PlayCylaNixModule
{
	// Singleton: one presenter per graph. Overrides the binding from CylaNixModule, so every
	// injected UpdatesPresenterInterface receives the empty presenter.
	@Provides
	@Singleton
	final UpdatesPresenterInterface provideUpdatesPresenter(final EventBus eventBus)
	{
		return new EmptyUpdatesPresenter();
	}

	@Provides
	UpdaterInterface providesUpdater()
	{
		// This provider is unscoped, so every injection point receives its own EmptyUpdater.
		return new EmptyUpdater();
	}

	@Provides
	public AnnouncementGateway provideAnnouncementGateway(
		final AsyncHttpProvider asyncHttpProvider,
		final EventBus eventBus,
		final AnnouncementFactory announcementFactory)
	{
		// This provider is also unscoped: each request builds a new gateway and passes the fixed
		// label android_readonly as the fourth argument.
		return new AnnouncementGateway(asyncHttpProvider, eventBus, announcementFactory, "android_readonly");
	}
}
