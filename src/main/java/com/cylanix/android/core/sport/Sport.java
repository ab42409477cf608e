package com.cylanix.android.core.sport;

/**
 * Interface to sport data.
 */
public interface Sport {

    /**
     * Converts the given player periods remaining (ppr) into a percentage.
     *
     * @param ppr The player periods remaining.
     * @return The percentage represented by the player periods remaining.
     */
    float getPprPercentage(int ppr);

}
