package com.cylanix.android.core.contestDetails;

/**
 * Marker event; ContestUseCase stops details polling on it.
 */
public class ContestDetailsNoLongerVisibleEvent {

    public ContestDetailsNoLongerVisibleEvent() {
    }
}
