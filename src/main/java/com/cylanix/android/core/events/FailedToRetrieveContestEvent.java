/*
 * Declares no fields or methods, so instances are told apart only by type.
 */
package com.cylanix.android.core.events;

public class FailedToRetrieveContestEvent {
}
