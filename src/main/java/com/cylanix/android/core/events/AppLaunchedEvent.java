/*
 * Fieldless marker type whose class alone carries the meaning, with no payload.
 */
package com.cylanix.android.core.events;

public class AppLaunchedEvent {
}
