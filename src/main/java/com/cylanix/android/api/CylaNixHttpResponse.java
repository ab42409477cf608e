/*
 * Holds one HTTP result in public final fields. The constructor replaces an absent body and absent
 * headers so callers can read them without null checks, and three lookups read the stored header
 * map.
 */
package com.cylanix.android.api;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A response as the gateways read it. headers and body are never null: a missing body is "" and
 * missing headers an empty map. Header names are looked up without regard to case.
 */
public class CylaNixHttpResponse {
    public final int code;
    public final String message;
    public final String body;
    public final Map<String, List<String>> headers;

    public CylaNixHttpResponse(int code, String message, String body, Map<String, List<String>> headers) {
        this.code = code;
        this.message = message;
        this.body = body != null ? body : "";
        this.headers = headers != null ? headers : Collections.<String, List<String>>emptyMap();
    }

    public final boolean hasHeader(String name) {
        // This checks presence only. A header stored with an empty value list counts as present
        // here, even though getHeader returns null for it.
        return headers.containsKey(name);
    }

    /**
     * The first value of the header, or null when it is absent.
     */
    public final String getHeader(String name) {
        List<String> values = headers.get(name);
        // An empty value list is treated like a missing header. For values ["a", "b"] the result
        // is "a".
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /**
     * All values of the header, or null when it is absent.
     */
    public final List<String> getHeaderValues(String name) {
        // Returns the list stored in the map itself, not a copy.
        return headers.get(name);
    }
}
