/*
 * Posted when an entry update changes at least one existing lineup row.
 */
package com.cylanix.android.core.lineup;

public class EntryLineupUpdatedEvent {
}
