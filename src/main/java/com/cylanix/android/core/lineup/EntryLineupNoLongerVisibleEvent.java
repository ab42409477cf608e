/*
 * Posted when the lineup is hidden. EntryLineupUseCase then cancels its scheduled fetches.
 */
package com.cylanix.android.core.lineup;

public class EntryLineupNoLongerVisibleEvent {
}
