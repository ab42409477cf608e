/*
 * Has no fields or methods, so an instance carries meaning only through its type.
 */
package com.cylanix.android.core.logout.events;

public class LogoutRequestEvent {
}
