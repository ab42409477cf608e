/*
 * Empty class with no state, so only its type conveys anything.
 */
package com.cylanix.android.core.events;

public class UserIsLoggedInEvent {
}
