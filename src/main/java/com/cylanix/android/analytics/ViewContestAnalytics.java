/*
 * Tracks views of upcoming, live and detail contest screens, each with the same set of contest
 * properties. The three event names match keys in GoogleAnalyticsMapping.
 */
package com.cylanix.android.analytics;

import com.cylanix.android.core.contest.Contest;
import com.cylanix.android.core.contestDetails.ViewedContestDetailsEvent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ViewContestAnalytics {
    @Inject AnalyticsProvider provider;

    public ViewContestAnalytics() { }

    /**
     * ViewUpcomingContest and ViewLiveContest are event classes from this package; the details
     * event comes from the core package.
     */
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
     * same line, for example contest_sport from sport.
     */
    static private Map<String, Object> contestProperties(final Contest contest) {
        final Map<String, Object> props = new HashMap<String, Object>();
        props.put("contest_id", contest.id);
        props.put("contest_type", contest.contestTypeId);
        props.put("contest_sport", contest.sport);
        props.put("contest_gameId", contest.fixtureListId);
        props.put("contest_entryFee", contest.entryFee);
        props.put("contest_entryFeeFDP", contest.entryFeePoints);
        props.put("contest_maxEntries", contest.maxEntries);

        // cancelledMessage must not be null. Precedence runs cancelled, then final, then in-play,
        // then upcoming, so a settled contest with a non-empty cancelledMessage reports cancelled,
        // and a started, unsettled one reports in-play.
        if (contest.cancelledMessage.length() > 0)
            props.put("contest_state", "cancelled");
        else if (contest.isSettled)
            props.put("contest_state", "final");
        else if (contest.isStarted)
            props.put("contest_state", "in-play");
        else
            props.put("contest_state", "upcoming");

        return props;
    }
}
