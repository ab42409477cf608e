/*
 * Holds one shared formatter for HTTP-date header values.
 */
package com.cylanix.android.api;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.Locale;

/**
 * The RFC 1123 HTTP-date of the Date, Last-Modified and If-Modified-Since headers, e.g.
 * "Sun, 06 Nov 1994 08:49:37 GMT".
 */
public final class WebDateTime {
    /**
     * Locale.US keeps day and month names in English, and withZoneUTC makes the literal GMT hold
     * whatever the device zone; Joda formatters are immutable, so this one instance can serve all
     * threads.
     */
    private static final DateTimeFormatter FORMATTER =
            DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'").withZoneUTC().withLocale(Locale.US);

    private WebDateTime() {
    }

    public static DateTimeFormatter getFormatter() {
        return FORMATTER;
    }
}
