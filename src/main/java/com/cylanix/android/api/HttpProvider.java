/*
 * Single-call contract that turns an HttpRequest into a CylaNixHttpResponse. Decorators such as
 * HttpAnalytics wrap another implementation of it.
 */
package com.cylanix.android.api;

/**
 * Synchronous HTTP. Never returns null and never throws: a request that could not be made gives
 * code 0 with an empty body.
 */
public interface HttpProvider {
    CylaNixHttpResponse execute(HttpRequest request);
}
