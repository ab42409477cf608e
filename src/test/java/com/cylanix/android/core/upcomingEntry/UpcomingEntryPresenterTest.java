/*
 * Checks a presenter for an upcoming entry that is built on a bus proxy ignoring all calls. The
 * presenter must drop a contest-summary failure that arrives before any view is attached, and show
 * the next one. The view proxy records each method name called on it, so the expected list is the
 * exact sequence of calls made by attachView and then by the second failure.
 */
package com.cylanix.android.core.upcomingEntry;

import static org.junit.Assert.assertEquals;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An upcoming entry's screen: its presenter hears the bus from its creation on. */
public class UpcomingEntryPresenterTest {

    @Test
    public void aFailureBeforeTheScreenAttachesIsIgnoredAndTheNextOneShown() {
        UpcomingEntryPresenter presenter = new UpcomingEntryPresenter((EventBus) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{EventBus.class}, (proxy, method, args) -> null));
        // No view is attached yet, so this failure must leave no trace once a view attaches.
        presenter.onEvent(new FailedToRetrieveContestSummaryEvent());

        List<String> shown = new ArrayList<>();
        presenter.attachView((UpcomingEntryPresenterView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{UpcomingEntryPresenterView.class}, (proxy, method, args) -> shown.add(method.getName())),
                "contests/420", "contests/420/entries", "5101");
        presenter.onEvent(new FailedToRetrieveContestSummaryEvent());
        // Only one showError appears, and it comes last, so the failure from before attach was not
        // replayed on attach.
        assertEquals(Arrays.asList("showLoading", "showContent", "hideLoading", "hideError", "showError"), shown);
    }
}
