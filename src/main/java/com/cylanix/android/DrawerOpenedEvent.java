package com.cylanix.android;

/**
 * Posted when the navigation drawer opens.
 */
public class DrawerOpenedEvent {
}
