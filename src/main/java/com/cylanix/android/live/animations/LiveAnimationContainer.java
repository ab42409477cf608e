/*
 * Bridges contest-entry update events to a LiveAnimationController and passes each cell's
 * animation-state lookup straight through to it. The same ContestEntriesUpdatedEvent is handled by
 * two methods: one resets the controller, and the other, named for main-thread delivery, starts
 * animations from the event's lastModified value.
 */
package com.cylanix.android.live.animations;

import com.cylanix.android.contest.ContestEntriesUpdatedEvent;
import com.cylanix.android.contest.ContestEntryCellDelta;
import com.cylanix.android.contest.EntryAnimationState;
import com.cylanix.android.contest.EntryStateAnimator;
import com.cylanix.android.contest.LiveAnimationController;
import com.cylanix.android.core.EventBus;

public class LiveAnimationContainer implements EntryStateAnimator {

    private final LiveAnimationController animationController;

    public LiveAnimationContainer(LiveAnimationController liveAnimationController, EventBus eventBus) {
        this.animationController = liveAnimationController;

        // Registered last, so any event delivered to this container already sees
        // animationController set.
        eventBus.register(this);
    }

    public void onEvent(ContestEntriesUpdatedEvent event) {
        animationController.reset();
    }

    public void onEventMainThread(ContestEntriesUpdatedEvent event) {
        // The event's lastModified value is handed on unchanged, so the controller decides what
        // counts as new since that point.
        animationController.startAnimations(event.lastModified);
    }

    @Override
    public final EntryAnimationState getAnimationState(final ContestEntryCellDelta entryCellGroup) {
        return animationController.getAnimationState(entryCellGroup);
    }
}
