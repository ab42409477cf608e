/*
 * Carries no state, so every instance is interchangeable apart from object identity.
 */
package com.cylanix.android.core.events;

public class FailedToRetrieveContestUserEntriesEvent {
}
