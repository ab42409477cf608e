/*
 * Checks how announcements reach Home's banner. The server's list is narrowed to announcements
 * that name android, and the banner shows the message on one line, with each click switching
 * between one line and all of it. The banner hides once no android announcement is left. One test
 * drives AnnouncementPresenter directly: it shows that an announcement posted before any view
 * exists is kept and handed to the view when attachView runs. JUnit builds a new test instance per
 * method, so each test gets its own AppHost rule.
 */
package com.cylanix.android.announcements;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cylanix.android.AppHost;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.announcement.Announcement;
import com.cylanix.android.core.announcement.AnnouncementEvent;
import com.cylanix.android.core.announcement.AnnouncementPresenter;
import com.cylanix.android.core.announcement.AnnouncementPresenterView;
import com.cylanix.android.live.R;
import com.cylanix.android.services.ServiceCreatedEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Home's banner: the stand-in's android announcement, refreshed by the service. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementBannerTest {
    /** Longer than one line of the banner, so it collapses to one line and expands to all of it. */
    private static final String MESSAGE = "Entries close when the first game of a slate starts: set your lineups"
            + " early, since every lineup locks with its slate and late swaps are not possible. Scores update"
            + " every 30 seconds while games are live, and settled contests pay out within the hour. Contact"
            + " support from the menu if a contest looks wrong to you.";

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void homeShowsTheAndroidAnnouncementWhichExpandsAndCollapses() throws Exception {
        // The list is cleared first so only the two below exist: the ios-only one must be filtered
        // out, and the one naming web and android must be shown.
        host.server.clearAnnouncements();
        host.server.addAnnouncement("8", "Apple Watch support has arrived.", "ios");
        host.server.addAnnouncement("9", MESSAGE, "web", "android");
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        View banner = home.findViewById(R.id.announcement_view);
        TextView text = (TextView) home.findViewById(R.id.announcement_text_view);
        // The announcement arrives after login, so the test polls for visibility before reading
        // the text.
        host.await(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(MESSAGE, text.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.arrow_image).getVisibility());
        // Collapsed means one line, with the arrow shown because MESSAGE is longer than that line.
        assertEquals(1, text.getMaxLines());
        banner.performClick();
        // Idling the main looper for a second lets any posted change or animation run before
        // maxLines is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Expanded means no line limit, which TextView expresses as Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        banner.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, text.getMaxLines());
    }

    @Test
    public void anAnnouncementThatComesBeforeTheBannerWaitsForIt() {
        // The presenter uses the app's own event bus, read from its private eventBus field by
        // reflection.
        AnnouncementPresenter presenter = new AnnouncementPresenter((EventBus) ReflectionHelpers.getField(host.app, "eventBus"));
        Announcement announcement = new Announcement();
        announcement.message = MESSAGE;
        // Both events reach the presenter before any view is attached.
        presenter.onEventMainThread(new AnnouncementEvent(announcement));
        presenter.onEventMainThread(new ServiceCreatedEvent());
        List<String> shown = new ArrayList<>();
        presenter.attachView(new AnnouncementPresenterView() {
            @Override public void showMessage(String message) { shown.add(message); }
            @Override public void hideAnnouncement() { }
            @Override public void showNoAnnouncement() { }
        });
        // Exactly one showMessage call carrying MESSAGE passes; no delivery or a repeated delivery
        // fails.
        assertEquals(Collections.singletonList(MESSAGE), shown);
    }

    @Test
    public void bannerGoesWhenTheStandInHasNoAndroidAnnouncementLeft() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        View banner = home.findViewById(R.id.announcement_view);
        // The default announcements must show the banner first, so its later removal is a change
        // and not the starting state.
        host.await(() -> banner.getVisibility() == View.VISIBLE);
        host.server.clearAnnouncements();
        host.server.addAnnouncement("8", "Apple Watch support has arrived.", "ios");
        // awaitRefreshed waits across the app's refresh, since the changed list reaches the banner
        // only then.
        host.awaitRefreshed(() -> banner.getVisibility() == View.GONE);
    }
}
