package com.cylanix.android.analytics;

import com.cylanix.android.core.contest.Contest;
import com.cylanix.android.core.contestDetails.ViewedContestDetailsEvent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ViewContestAnalytics {
    @Inject AnalyticsProvider provider;

    public ViewContestAnalytics() { }

    public void onEvent(ViewUpcomingContest contestEvent) {
        provider.trackEventWithProperties("View Upcoming Contest", contestProperties(contestEvent.contest));
    }

    public void onEvent(ViewLiveContest contestEvent) {
        provider.trackEventWithProperties("View Live Scoring Contest", contestProperties(contestEvent.contest));
    }

    public void onEvent(ViewedContestDetailsEvent contestEvent) {
        provider.trackEventWithProperties("View Contest Info", contestProperties(contestEvent.contest));
    }

    /**
     * Keys are fixed event property names, and each value is read from the Contest field on the
     * same line, for example contest_sport from ownerName.
     */
    static private Map<String, Object> contestProperties(final Contest contest) {
        final Map<String, Object> props = new HashMap<String, Object>();
        props.put("contest_id", contest.uri);
        props.put("contest_type", contest.token);
        props.put("contest_sport", contest.ownerName);
        props.put("contest_gameId", contest.seriesName);
        props.put("contest_entryFee", contest.prizePool);
        props.put("contest_entryFeeFDP", contest.entryFee);
        props.put("contest_maxEntries", contest.maxPlayers);

        // The first match wins: cancelled beats settled, and settled beats full. cancelledMessage
        // must be non-null, and an empty message means not cancelled.
        if (contest.cancelledMessage.length() > 0)
            props.put("contest_state", "cancelled");
        else if (contest.isSettled)
            props.put("contest_state", "final");
        else if (contest.isFull)
            props.put("contest_state", "in-play");
        else
            props.put("contest_state", "upcoming");

        return props;
    }
}
