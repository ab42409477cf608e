/*
 * Declares a one-method contract that encodes a single value for a form or query.
 */
package com.cylanix.android.api;

/**
 * Form/query encoding of one value.
 */
public interface UrlEncoder {
    String encode(String value);
}
