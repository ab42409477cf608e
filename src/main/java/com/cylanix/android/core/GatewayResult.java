/*
 * Immutable holder of a gateway call's status category; CylaNixStatusCode.isSuccess tells success
 * from failure.
 */
package com.cylanix.android.core;

/**
 * Outcome of a gateway call: its status code.
 */
public class GatewayResult {
    public final CylaNixStatusCode statusCode;

    public GatewayResult(CylaNixStatusCode statusCode) {
        this.statusCode = statusCode;
    }
}
