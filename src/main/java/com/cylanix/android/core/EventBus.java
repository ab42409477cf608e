package com.cylanix.android.core;

/**
 * The app's event bus. Its names map onto greenrobot's calls as AndroidEventBus shows:
 * register posts now, unregister posts later, post posts sticky, postSticky subscribes,
 * removeSticky subscribes sticky, postToMainThread unsubscribes, getInstance reads a sticky
 * event and unregisterClass removes one.
 */
public interface EventBus {
    void register(Object object);

    void unregister(Object object);

    void post(Object object);

    <T> T getInstance(Class<T> eventBusClazz);

    void postSticky(Object object);

    void removeSticky(Object object);

    void postToMainThread(Object object);

    void unregisterClass(Class clazz);
}
