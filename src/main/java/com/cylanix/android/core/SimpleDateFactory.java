/*
 * DateFactory backed by the system clock; each call builds a new Date.
 */
package com.cylanix.android.core;

import java.util.Date;

public class SimpleDateFactory implements DateFactory {
    @Override
    public Date now() {
        return new Date();
    }
}
