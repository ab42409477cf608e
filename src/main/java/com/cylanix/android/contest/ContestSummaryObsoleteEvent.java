package com.cylanix.android.contest;

/**
 * Tells listeners that the current data for contest summary is stale
 */
public class ContestSummaryObsoleteEvent
{
    /**
     * Carries no data, so one shared instance can be posted every time.
     */
    public static final ContestSummaryObsoleteEvent INSTANCE = new ContestSummaryObsoleteEvent();
}
