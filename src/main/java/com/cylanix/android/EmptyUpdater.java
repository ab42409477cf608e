package com.cylanix.android;

import com.cylanix.android.updater.UpdaterInterface;

/**
 * The updater of the Play build, where the store does the updating: it does nothing.
 */
public class EmptyUpdater implements UpdaterInterface {
}
