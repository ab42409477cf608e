/*
 * Declares one yes-or-no query, isConnected, for implementations to answer.
 */
package com.cylanix.android.core;

public interface ConnectivityProvider {
    boolean isConnected();
}
