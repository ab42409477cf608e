/*
 * Empty marker class with no data, using default identity equality from Object.
 */
package com.cylanix.android.core.events;

public class FailedToRetrieveContestSummaryEvent {
}
