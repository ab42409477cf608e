/*
 * Contract for getting the current time; SimpleDateFactory answers it from the system clock.
 */
package com.cylanix.android.core;

import java.util.Date;

public interface DateFactory {
    Date now();
}
