/*
 * Immutable description of one prize band; value stays text as given, and nothing here checks that
 * count equals endRank - startRank + 1.
 */
package com.cylanix.android.core.contest;

/**
 * A group of prizes paid to the ranks startRank through endRank, each worth value.
 */
public class ContestPrizeGroup {

    public final String name;
    public final int count;
    public final int startRank;
    public final int endRank;
    public final String value;

    public ContestPrizeGroup(String name, int count, int startRank, int endRank, String value) {
        this.name = name;
        this.count = count;
        this.startRank = startRank;
        this.endRank = endRank;
        this.value = value;
    }
}
