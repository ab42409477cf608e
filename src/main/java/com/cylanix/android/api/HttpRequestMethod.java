/*
 * Only these three verbs can be expressed. A new constant's upper-case name must be a method
 * HttpURLConnection accepts, or setRequestMethod throws.
 */
package com.cylanix.android.api;

/**
 * The HTTP verbs the gateways use; the name in upper case is the verb sent.
 */
public enum HttpRequestMethod {
    Get,
    Post,
    Delete
}
