/*
 * Adapts a SharedPreferences instance to the KeyValueStore interface by forwarding reads and edits
 * to it unchanged.
 */
package com.cylanix.android.services;

import android.content.SharedPreferences;

import com.cylanix.android.KeyValueStore;

/**
 * A KeyValueStore backed by SharedPreferences.
 */
public class SharedPrefsWrapper implements KeyValueStore {

    private final SharedPreferences sharedPreferences;

    public SharedPrefsWrapper(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public final SharedPreferences.Editor edit() {
        // Returns a new editor on each call; its changes reach the store only once the caller
        // commits or applies them.
        return sharedPreferences.edit();
    }
}
