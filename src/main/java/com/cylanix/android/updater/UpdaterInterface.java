package com.cylanix.android.updater;

/**
 * Marker interface for updater implementations.
 */
public interface UpdaterInterface {
}
