/*
 * Turns a Date into display text; each implementation picks the format.
 */
package com.cylanix.android.core;

import java.util.Date;

public interface DateFormatter {
    String formatDate(Date date);
}
