/*
 * Publish and subscribe contract: registered objects receive posted events, and sticky events stay
 * readable through getStickyEvent until they are removed.
 */
package com.cylanix.android.core;

/**
 * The app's event bus. post and postSticky deliver later, on another thread; postImmediately
 * delivers on the caller's thread.
 */
public interface EventBus {
    void postImmediately(Object object);

    void post(Object object);

    void postSticky(Object object);

    <T> T getStickyEvent(Class<T> eventBusClazz);

    void register(Object object);

    void registerSticky(Object object);

    void unregister(Object object);

    void removeStickyEvent(Class clazz);
}
