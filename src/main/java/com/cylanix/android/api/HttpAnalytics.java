/*
 * Wraps another HttpProvider as a decorator. It times the delegate call, records an "HTTP Error"
 * analytics event for any status outside acceptedCodes, and returns the delegate's response
 * unchanged. Requests with accepted codes produce no event, and the decorator keeps no state
 * between calls.
 */
package com.cylanix.android.api;

import com.cylanix.android.analytics.AnalyticsProvider;
import com.cylanix.android.core.DateFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Times each request and reports the ones whose status is not an accepted code. The request and
 * the response pass through unchanged.
 */
public class HttpAnalytics implements HttpProvider {
    private final HttpProvider delegate;
    private final AnalyticsProvider analyticsProvider;
    private final DateFactory dateFactory;
    private final UrlEncoder urlEncoder;
    private final Set<Integer> acceptedCodes;

    public HttpAnalytics(HttpProvider delegate, AnalyticsProvider analyticsProvider, DateFactory dateFactory, UrlEncoder urlEncoder, Set<Integer> acceptedCodes) {
        this.delegate = delegate;
        this.analyticsProvider = analyticsProvider;
        this.dateFactory = dateFactory;
        this.urlEncoder = urlEncoder;
        this.acceptedCodes = acceptedCodes;
    }

    @Override
    public final CylaNixHttpResponse execute(HttpRequest request) {
        // The start time is taken before the delegate runs, so the duration covers the whole
        // delegate call, including any layers it wraps.
        long start = dateFactory.now().getTime();
        CylaNixHttpResponse response = delegate.execute(request);
        // Code 0, which a failed request produces, is reported unless 0 is in acceptedCodes. Event
        // tracking runs on the calling thread before the response is returned.
        if (!acceptedCodes.contains(response.code)) {
            Map<String, Object> properties = new HashMap<>();
            // The path goes through urlEncoder before it is recorded, and the verb is reported by
            // its constant name, such as "Get".
            properties.put("url", urlEncoder.encode(request.urlPath));
            properties.put("method", request.requestMethod.name());
            properties.put("code", response.code);
            // This is the difference of two getTime() readings. For example, 1000 at the start and
            // 1250 now give a duration of 250.
            properties.put("duration", dateFactory.now().getTime() - start);
            analyticsProvider.trackEventWithProperties("HTTP Error", properties);
        }
        return response;
    }
}
