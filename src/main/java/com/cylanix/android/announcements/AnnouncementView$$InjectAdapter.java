/*
 * Dagger members-injection binding that fills the presenter field of an AnnouncementView. The
 * linker first calls attach to resolve the presenter binding, getDependencies reports it for graph
 * validation, and injectMembers then copies a presenter from that binding into the view, so attach
 * must run before injectMembers.
 */
package com.cylanix.android.announcements;

import com.cylanix.android.core.announcement.AnnouncementPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AnnouncementView$$InjectAdapter extends Binding<AnnouncementView> implements MembersInjector<AnnouncementView> {
    private Binding<AnnouncementPresenter> presenter;

    public AnnouncementView$$InjectAdapter() {
        super(null, "members/com.cylanix.android.announcements.AnnouncementView", false, AnnouncementView.class);
    }

    @Override
    public final void attach(Linker linker) {
        // The presenter is looked up by its fully qualified class name, with AnnouncementView
        // given as the class that needs it.
        this.presenter = (Binding<AnnouncementPresenter>) linker.requestBinding("com.cylanix.android.core.announcement.AnnouncementPresenter", AnnouncementView.class, getClass().getClassLoader());
    }

    @Override
    public final void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        dependencies.add(this.presenter);
    }

    @Override
    public final void injectMembers(AnnouncementView object) {
        // Writes the package-private field directly, so it works without reflection.
        object.presenter = this.presenter.get();
    }
}
