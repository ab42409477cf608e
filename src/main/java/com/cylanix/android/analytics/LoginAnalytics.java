/*
 * Identifies the user to the provider after login or reauthentication. Only login also records a
 * Login event.
 */
package com.cylanix.android.analytics;

import com.cylanix.android.api.ReauthenticationSuccessfulEvent;
import com.cylanix.android.core.DateFactory;
import com.cylanix.android.core.login.events.LoginSuccessfulEvent;
import com.cylanix.android.core.session.UserSession;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class LoginAnalytics {
    @Inject AnalyticsProvider provider;
    @Inject DateFactory dateFactory;

    public LoginAnalytics() { }

    public void onEvent(LoginSuccessfulEvent event) {
        identifyUser(event.userSession);
        provider.trackEvent("Login");
    }

    public void onEvent(ReauthenticationSuccessfulEvent event) { identifyUser(event.userSession); }

    /**
     * Builds three maps from the session: user-level properties, a set-once creation time, and
     * user_id as a super property. It then calls identify before the three property calls.
     */
    private void identifyUser(UserSession userSession) {
        final Map<String, Object> people = new HashMap<String, Object>();
        people.put("user_id", userSession.userId);

        // Without a user object, only user_id is sent as a people property.
        if (userSession.user != null) {
            people.put("$username", userSession.user.userName);
            people.put("$last_name", userSession.user.lastName);
            people.put("$email", userSession.user.emailAddress);
            // compareTo ignores scale, so a balance of 0.00 gives false and 12.50 gives true.
            people.put("Had Balance", userSession.user.accountBalance.compareTo(BigDecimal.ZERO) != 0);
        }

        final Map<String, Object> peopleOnce = new HashMap<String, Object>();
        final DateTimeFormatter formatter = ISODateTimeFormat.dateHourMinuteSecond();
        // Sent through setPeopleOnceProperties, so a provider that honors set-once keeps the first
        // value. The value is formatted as an ISO date with hour, minute and second.
        peopleOnce.put("$created", formatter.print(dateFactory.now().getTime()));

        final Map<String, Object> superProperties = new HashMap<String, Object>();
        superProperties.put("user_id", userSession.userId);

        provider.identify(userSession.userId);
        provider.registerSuperProperties(superProperties);
        provider.setPeopleProperties(people);
        provider.setPeopleOnceProperties(peopleOnce);
    }
}
