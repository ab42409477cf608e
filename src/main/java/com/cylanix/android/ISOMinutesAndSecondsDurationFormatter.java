/*
 * Implements DurationFormatter with Joda-Time's Period parser, turning the total into whole
 * minutes and zero-padded seconds.
 */
package com.cylanix.android;

import com.cylanix.android.core.DurationFormatter;

import org.joda.time.Period;

/**
 * Shows an ISO-8601 duration such as "PT11M23S" as minutes and seconds, "11:23". Hours count as
 * minutes; text that is no such duration gives "".
 */
public class ISOMinutesAndSecondsDurationFormatter implements DurationFormatter {

    @Override
    public final String formatDuration(String duration) {
        try {
            int seconds = Period.parse(duration).toStandardSeconds().getSeconds();
            // For example PT1H2M5S is 3725 seconds, which gives 62 and 5, so "62:05".
            return String.format("%d:%02d", seconds / 60, seconds % 60);
        } catch (RuntimeException notADuration) {
            return "";
        }
    }
}
