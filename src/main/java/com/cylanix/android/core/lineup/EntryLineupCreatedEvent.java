/*
 * Posted on presenter attach. EntryLineupUseCase then cancels pending fetches and resets its
 * throttle.
 */
package com.cylanix.android.core.lineup;

public class EntryLineupCreatedEvent {
}
