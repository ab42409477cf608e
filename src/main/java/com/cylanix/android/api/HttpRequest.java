/*
 * Carries everything one call needs: verb, route, form parameters and headers. The public
 * constructors start with no headers, and withHeader is the only way to add one.
 */
package com.cylanix.android.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Immutable request: a method, a route relative to the API base URL (or an absolute URL taken from
 * a document), form parameters and headers. urlPath is also the cache key.
 */
public class HttpRequest {
    public final HttpRequestMethod requestMethod;
    public final String urlPath;
    public final Map<String, String> params;
    public final Map<String, String> headers;

    public HttpRequest(HttpRequestMethod requestMethod, String urlPath) {
        // Shorthand for a request with no form parameters, so DefaultHttpProvider writes no body.
        this(requestMethod, urlPath, Collections.<String, String>emptyMap());
    }

    public HttpRequest(HttpRequestMethod requestMethod, String urlPath, Map<String, String> params) {
        this(requestMethod, urlPath, params, Collections.<String, String>emptyMap());
    }

    private HttpRequest(HttpRequestMethod requestMethod, String urlPath, Map<String, String> params, Map<String, String> headers) {
        this.requestMethod = requestMethod;
        this.urlPath = urlPath;
        // Both maps are copied in insertion order and wrapped read-only, so later changes to the
        // caller's map never reach the request. The form body follows this order. A null map
        // throws NullPointerException.
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
    }

    /**
     * Returns a copy carrying the header; a header of the same name is replaced, so a replayed
     * request gets the current token instead of a second one.
     */
    public final HttpRequest withHeader(String name, String value) {
        // The original request is left as it was. For headers {A: 1}, withHeader("A", "2") yields
        // {A: 2} in a new request and keeps {A: 1} in this one.
        Map<String, String> copy = new LinkedHashMap<>(headers);
        copy.put(name, value);
        return new HttpRequest(requestMethod, urlPath, params, copy);
    }
}
