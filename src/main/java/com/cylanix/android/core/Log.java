/*
 * Singleton logger: getLogger always returns the same shared instance.
 */
package com.cylanix.android.core;

/**
 * No-op logger: callers only ask for it.
 */
public class Log {
    private static final Log LOGGER = new Log();

    public static Log getLogger() {
        return LOGGER;
    }
}
