/*
 * Carries the retrieved Contest; ContestUseCase posts it sticky, and the details presenters read
 * it.
 */
package com.cylanix.android.core.contestDetails;

import com.cylanix.android.core.contest.Contest;

public class RetrievedContestDetailsEvent {

    public final Contest contest;

    public RetrievedContestDetailsEvent(Contest contest) {
        this.contest = contest;
    }
}
