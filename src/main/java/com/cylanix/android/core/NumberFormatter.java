/*
 * Turns an int into display text; each implementation picks the format.
 */
package com.cylanix.android.core;

public interface NumberFormatter {
    String format(int number);
}
