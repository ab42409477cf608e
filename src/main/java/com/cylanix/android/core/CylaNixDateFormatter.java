/*
 * Formats dates against the current moment supplied by DateFactory. relativeDay names the day as
 * Today, Tomorrow or Yesterday, or returns null for any other day. The two public methods add the
 * clock time and fall back to a fixed-pattern day name when relativeDay gives null.
 */
package com.cylanix.android.core;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Start times relative to now: "Today 7:05 PM", "Tomorrow 1:00 PM", "Sat, Jun 6 1:00 PM".
 */
public class CylaNixDateFormatter implements DateFormatter {

    /**
     * Supplies "now", against which every relative day is measured.
     */
    private final DateFactory dateFactory;

    public CylaNixDateFormatter(DateFactory dateFactory) {
        this.dateFactory = dateFactory;
    }

    /**
     * The day (Today, Tomorrow, Yesterday or the date) and the time.
     */
    @Override
    public final String formatDate(Date date) {
        String day = relativeDay(date);
        if (day == null) {
            // Locale.US keeps day and month names in English on every device; SimpleDateFormat
            // instances are not thread-safe, and these are made per call and never shared.
            day = new SimpleDateFormat("EEE, MMM d", Locale.US).format(date);
        }
        return day + " " + time(date);
    }

    /**
     * The time alone for today, otherwise the day before it: "7:05 PM", "Tomorrow 1:00 PM",
     * "Sat 1:00 PM".
     */
    public final String formatTime(Date date) {
        String day = relativeDay(date);
        if ("Today".equals(day)) {
            return time(date);
        }
        if (day == null) {
            day = new SimpleDateFormat("EEE", Locale.US).format(date);
        }
        return day + " " + time(date);
    }

    private static String time(Date date) {
        return new SimpleDateFormat("h:mm a", Locale.US).format(date);
    }

    private String relativeDay(Date date) {
        // Calendar.getInstance uses the default time zone, so day boundaries follow the device's
        // zone.
        Calendar today = Calendar.getInstance();
        today.setTime(dateFactory.now());
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        if (sameDay(today, day)) {
            return "Today";
        }
        // The same calendar steps forward to tomorrow, then back two days to yesterday.
        today.add(Calendar.DAY_OF_YEAR, 1);
        if (sameDay(today, day)) {
            return "Tomorrow";
        }
        today.add(Calendar.DAY_OF_YEAR, -2);
        if (sameDay(today, day)) {
            return "Yesterday";
        }
        return null;
    }

    private static boolean sameDay(Calendar first, Calendar second) {
        // Comparing year and day of year together handles year ends: with now on Dec 31, adding
        // one day rolls to Jan 1 of the next year, which still matches a Jan 1 date.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
