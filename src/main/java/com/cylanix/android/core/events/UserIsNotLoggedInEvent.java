/*
 * Marker type declaring nothing, distinguishable from other events solely by its class.
 */
package com.cylanix.android.core.events;

public class UserIsNotLoggedInEvent {
}
