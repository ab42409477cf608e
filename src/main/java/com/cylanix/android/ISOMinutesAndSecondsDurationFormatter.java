package com.cylanix.android;

import com.cylanix.android.core.DurationFormatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows an ISO-8601 duration such as "PT11M23S" as minutes and seconds, "11:23". Hours count as
 * minutes; text that is no such duration gives "".
 */
public class ISOMinutesAndSecondsDurationFormatter implements DurationFormatter {

    private static final Pattern DURATION = Pattern.compile("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)(?:\\.\\d*)?S)?");

    @Override
    public final String formatDuration(String duration) {
        if (duration == null) {
            return "";
        }
        Matcher matcher = DURATION.matcher(duration);
        if (!matcher.matches()) {
            return "";
        }
        int minutes = 60 * number(matcher.group(1)) + number(matcher.group(2));
        int seconds = number(matcher.group(3));
        return String.format("%d:%02d", minutes, seconds);
    }

    private static int number(String group) {
        return group != null ? Integer.parseInt(group) : 0;
    }
}
