/*
 * Sends a FetchUserDetailsCmd through the app's own request chain after expiring the login's
 * token. It checks that the request is refused, a new session is created and the request is
 * replayed with the new token. UserDetails is registered on the default greenrobot EventBus and
 * keeps only the RetreivedUserDetailsEvent whose balance matches the one set on the server, so
 * details fetched before the change are ignored. The server's request log then proves the order:
 * refusal, renewal, replay.
 */
package com.cylanix.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylanix.android.AppHost;
import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.events.FetchUserDetailsCmd;
import com.cylanix.android.core.user.RetreivedUserDetailsEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A request sent by the app's own gateway through the provider chain its Dagger module builds
 * (cache, authentication, analytics, network) to the stand-in, and parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpChainTest {
    /**
     * Set on user 101 once Home is quiet; compareTo ignores scale, so 123.450 would match as well.
     */
    private static final BigDecimal BALANCE = new BigDecimal("123.45");

    /** Takes the user details parsed after the balance was changed. */
    public static class UserDetails {
        /**
         * volatile because the await loop reads it while the event may be delivered on another
         * thread.
         */
        volatile RetreivedUserDetailsEvent event;

        public void onEvent(RetreivedUserDetailsEvent retrieved) {
            // Events without a user, or with the older balance, are skipped.
            if (retrieved.authUser != null && BALANCE.compareTo(retrieved.authUser.accountBalance) == 0) {
                event = retrieved;
            }
        }
    }

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void unauthorizedRequestIsRenewedWithTheLoginTokenAndReplayed() throws Exception {
        host.logIn("alex@example.com", "goalie42", true);
        // Home's first requests are answered before the stand-in changes.
        host.awaitQuiet();
        host.server.setBalance("101", "123.45");
        // The first issued token is the login's; expiring it makes the next authenticated request
        // get 401.
        String expired = host.server.issuedAuthTokens().get(0);
        host.server.expireAuthToken(expired);
        UserDetails details = new UserDetails();
        EventBus.getDefault().register(details);

        EventBus.getDefault().post(new FetchUserDetailsCmd("101"));
        host.await(() -> details.event != null);

        assertEquals(CylaNixStatusCode.HTTP_OK, details.event.statusCode);
        assertEquals("alexc", details.event.authUser.userName);
        assertEquals("Alex", details.event.authUser.firstName);
        List<String> tokens = host.server.issuedAuthTokens();
        // Two tokens: the login's and the renewal's.
        assertEquals(2, tokens.size());
        List<String> log = host.server.requestLog();
        // Log lines read method, path, token, user and status. The refused call carried the
        // expired token and no user, and the replay carried the new token and user 101.
        // lastIndexOf picks the latest session POST, since login made one too.
        int refused = log.indexOf("GET users/101 token=" + expired + " user=null -> 401");
        int renewal = log.lastIndexOf("POST sessions token=null user=null -> 201");
        int replayed = log.indexOf("GET users/101 token=" + tokens.get(1) + " user=101 -> 200");
        assertTrue(log.toString(), 0 <= refused && refused < renewal && renewal < replayed);
    }
}
