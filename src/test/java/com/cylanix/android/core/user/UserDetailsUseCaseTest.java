/*
 * Checks that a user-details use case schedules its next fetch even after a failed response. A bus
 * proxy logs each call as the method name followed by its first argument and, when there is one,
 * its second; it answers postDelayed with a new FuturePost. A session proxy reports the user as
 * authenticated and returns a session for user 101. The log is cleared after construction, so only
 * the reaction to the failure is compared.
 */
package com.cylanix.android.core.user;

import static org.junit.Assert.assertEquals;

import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.FuturePost;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.session.Session;
import com.cylanix.android.core.session.UserSession;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The user details' polling after a failed fetch, which no screen shows. */
public class UserDetailsUseCaseTest {

    @Test
    public void aFailedFetchStillSchedulesTheNextIn30s() {
        List<String> calls = new ArrayList<>();
        FutureEventBus bus = (FutureEventBus) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{FutureEventBus.class}, (proxy, method, args) -> {
                    // For example, postDelayed with a command and 30000 logs as the name, the
                    // command's text and 30000, which is the exact string checked below.
                    calls.add(method.getName() + " " + args[0] + (args.length > 1 ? " " + args[1] : ""));
                    return method.getName().equals("postDelayed") ? new FuturePost() : null;
                });
        SessionRepository sessions = (SessionRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{SessionRepository.class}, (proxy, method, args) -> {
                    // Every other method returns user 101's session.
                    if (method.getName().equals("isAuthenticated")) {
                        return true;
                    }
                    Session session = new Session();
                    session.userId = "101";
                    return new UserSession(null, session);
                });
        UserDetailsUseCase useCase = new UserDetailsUseCase(bus, sessions, null);
        // Drops whatever the constructor posted or scheduled, so only the calls caused by the
        // failed fetch remain.
        calls.clear();

        useCase.onEvent(new RetreivedUserDetailsEvent(CylaNixStatusCode.HTTP_ERROR_Generic, null));
        // Exactly one call is expected: the next fetch for user 101, posted with a 30000 ms (30 s)
        // delay, with no cancel and no immediate post.
        assertEquals(List.of("postDelayed FetchUserDetailsCmd{userId='101'} 30000"), calls);
    }
}
