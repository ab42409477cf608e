/*
 * Checks that a contest use case cancels one screen's scheduled retries when another contest
 * screen is created. One proxy stands in for the FutureEventBus: it records every FuturePost it
 * hands out from postDelayed and every non-null argument passed to cancel. Another proxy stands in
 * for the SessionRepository and answers every call with a session for user 101. The test drives
 * the use case only through onEvent, in this order: visible, failed, created.
 */
package com.cylanix.android.core.contest;

import static org.junit.Assert.assertEquals;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.FuturePost;
import com.cylanix.android.core.events.FailedToRetrieveContestEvent;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.session.Session;
import com.cylanix.android.core.session.UserSession;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A contest screen's polling, which the screens start and stop. */
public class ContestUseCaseTest {

    @Test
    public void aNewContestScreenCancelsTheRetriesOfThePreviousOne() {
        List<FuturePost> scheduled = new ArrayList<>();
        List<Object> cancelled = new ArrayList<>();
        // Each postDelayed call returns a fresh FuturePost, kept in order. The final comparison
        // can then check that exactly those handles reach cancel, and no others.
        FutureEventBus bus = (FutureEventBus) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{FutureEventBus.class}, (proxy, method, args) -> {
                    if (method.getName().equals("postDelayed")) {
                        scheduled.add(new FuturePost());
                        return scheduled.get(scheduled.size() - 1);
                    }
                    // A cancel with null is not recorded, so clearing nothing does not count as a
                    // cancellation.
                    if (method.getName().equals("cancel") && args[0] != null) {
                        cancelled.add(args[0]);
                    }
                    return null;
                });
        SessionRepository sessions = (SessionRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{SessionRepository.class}, (proxy, method, args) -> {
                    Session session = new Session();
                    session.userId = "101";
                    return new UserSession(null, session);
                });
        ContestUseCase useCase = new ContestUseCase(sessions, bus, null, Date::new);

        useCase.onEvent(new ContestSummaryBecameVisibleEvent("contests/411", "contests/411/entries"));
        useCase.onEvent(new FailedToRetrieveContestEvent());
        // The visible and failed events together leave two pending posts, and the check below
        // needs both of them cancelled.
        assertEquals(2, scheduled.size());

        useCase.onEvent(new ContestSummaryCreatedEvent());
        // Equal lists mean each scheduled post was cancelled once, in the same order it was
        // scheduled.
        assertEquals(scheduled, cancelled);
    }
}
