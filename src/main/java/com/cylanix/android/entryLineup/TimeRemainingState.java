/*
 * States for the time-remaining label; Undefined only seeds the cached state.
 */
package com.cylanix.android.entryLineup;

enum TimeRemainingState {
    Final,
    Started,
    NotStarted,
    Undefined
}
