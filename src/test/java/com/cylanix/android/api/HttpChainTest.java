package com.cylanix.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylanix.android.AppHost;
import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.events.FetchUserDetailsCmd;
import com.cylanix.android.core.user.RetreivedUserDetailsEvent;
import com.cylanix.android.core.user.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Requests sent by the app's own gateway through the provider chain its Dagger module builds
 * (cache, authentication, analytics, network) to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpChainTest {
    private static final BigDecimal BALANCE = new BigDecimal("123.45");

    /** Takes the user details parsed after the balance was changed. */
    public static class UserDetails {
        volatile RetreivedUserDetailsEvent event;

        public void onEvent(RetreivedUserDetailsEvent retrieved) {
            if (retrieved.authUser != null && BALANCE.compareTo(retrieved.authUser.accountBalance) == 0) {
                event = retrieved;
            }
        }
    }

    private AppHost host;
    private final UserDetails details = new UserDetails();

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.logIn("alex@example.com", "goalie42", true);
        // The logged-in app fetches the user once; what follows is answered after the change.
        host.await(() -> host.server.requestCount("users/101") > 0);
        host.server.setBalance("101", "123.45");
        EventBus.getDefault().register(details);
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    @Test
    public void requestThroughTheChainGetsTheParsedUser() throws Exception {
        EventBus.getDefault().post(new FetchUserDetailsCmd("101"));
        host.await(() -> details.event != null);

        assertEquals(CylaNixStatusCode.HTTP_OK, details.event.statusCode);
        User user = details.event.authUser;
        assertEquals("alexc", user.userName);
        assertEquals("Alex", user.firstName);
    }

    @Test
    public void unauthorizedRequestIsRenewedWithTheLoginTokenAndReplayed() throws Exception {
        String expired = host.server.issuedAuthTokens().get(0);
        host.server.expireAuthToken(expired);

        EventBus.getDefault().post(new FetchUserDetailsCmd("101"));
        host.await(() -> details.event != null);

        assertEquals(CylaNixStatusCode.HTTP_OK, details.event.statusCode);
        List<String> tokens = host.server.issuedAuthTokens();
        assertEquals(2, tokens.size());
        List<String> log = host.server.requestLog();
        int refused = log.indexOf("GET users/101 token=" + expired + " user=null -> 401");
        int renewal = log.lastIndexOf("POST sessions token=null user=null -> 201");
        int replayed = log.indexOf("GET users/101 token=" + tokens.get(1) + " user=101 -> 200");
        assertTrue(log.toString(), 0 <= refused && refused < renewal && renewal < replayed);
    }
}
