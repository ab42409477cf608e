/*
 * Turns a duration given as text into display text; each implementation picks the format.
 */
package com.cylanix.android.core;

public interface DurationFormatter {
    String formatDuration(String duration);
}
