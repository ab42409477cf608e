package com.cylanix.android.core.user;

import static org.junit.Assert.assertEquals;

import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.FuturePost;
import com.cylanix.android.core.events.LogoutReason;
import com.cylanix.android.core.events.UserHasBeenLoggedOutEvent;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.session.Session;
import com.cylanix.android.core.session.UserSession;
import com.cylanix.android.services.ServiceCreatedEvent;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The 30 s polling of the user's details, without waiting: the delayed posts are recorded. */
public class UserDetailsUseCaseTest {
    private final List<String> calls = new ArrayList<>();
    private final List<FuturePost> handles = new ArrayList<>();
    private boolean authenticated = true;

    private final FutureEventBus bus = (FutureEventBus) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[]{FutureEventBus.class}, (proxy, method, args) -> {
                Object arg = args[0] instanceof Class ? ((Class<?>) args[0]).getSimpleName()
                        : args[0] instanceof FuturePost ? "#" + handles.indexOf(args[0]) : args[0];
                calls.add(method.getName() + " " + arg + (args.length > 1 ? " " + args[1] : ""));
                if (method.getName().equals("postDelayed")) {
                    handles.add(new FuturePost());
                    return handles.get(handles.size() - 1);
                }
                return null;
            });

    private final SessionRepository sessions = (SessionRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[]{SessionRepository.class}, (proxy, method, args) -> {
                if (method.getName().equals("isAuthenticated")) {
                    return authenticated;
                }
                Session session = new Session();
                session.userId = "101";
                return new UserSession(null, session);
            });

    @Test
    public void everyResultSchedulesTheNextFetchIn30sWhileLoggedIn() {
        UserDetailsUseCase useCase = new UserDetailsUseCase(bus, sessions, null);
        User user = new User();
        calls.clear();

        useCase.onEvent(new ServiceCreatedEvent());
        useCase.onEvent(new RetreivedUserDetailsEvent(CylaNixStatusCode.HTTP_OK, user));
        useCase.onEvent(new RetreivedUserDetailsEvent(CylaNixStatusCode.HTTP_ERROR_Generic, null));
        useCase.onEvent(new ServiceCreatedEvent());
        assertEquals(List.of(
                "unregister FetchUserDetailsCmd{userId='101'}",
                "post UserDetailsEvent{authUser=" + user + "}",
                "postDelayed FetchUserDetailsCmd{userId='101'} 30000",
                "cancel #0",
                "postDelayed FetchUserDetailsCmd{userId='101'} 30000",
                "cancel #1",
                "unregister FetchUserDetailsCmd{userId='101'}"), calls);

        calls.clear();
        useCase.onEvent(new RetreivedUserDetailsEvent(CylaNixStatusCode.HTTP_OK, user));
        useCase.onEvent(new UserHasBeenLoggedOutEvent(LogoutReason.User));
        authenticated = false;
        useCase.onEvent(new RetreivedUserDetailsEvent(CylaNixStatusCode.HTTP_ERROR_Unauthorized, null));
        useCase.onEvent(new ServiceCreatedEvent());
        assertEquals(List.of(
                "post UserDetailsEvent{authUser=" + user + "}",
                "postDelayed FetchUserDetailsCmd{userId='101'} 30000",
                "cancel #2",
                "unregisterClass UserDetailsEvent"), calls);
    }
}
