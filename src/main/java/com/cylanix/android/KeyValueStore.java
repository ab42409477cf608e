/*
 * Reads one stored boolean and opens a SharedPreferences editor for writing settings back.
 */
package com.cylanix.android;

import android.content.SharedPreferences;

/**
 * Small key-value settings, as SharedPreferences keeps them.
 */
public interface KeyValueStore {
    boolean getBoolean(String key, boolean defaultValue);

    SharedPreferences.Editor edit();
}
