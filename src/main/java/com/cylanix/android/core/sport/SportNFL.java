/*
 * Uses the same formula over nine positions. ppr 36 gives 100, 0 gives 0, and larger values go
 * past 100.
 */
package com.cylanix.android.core.sport;

public class SportNFL implements Sport {

    private static final String[] positions = new String[]{"QB", "RB", "RB", "WR", "WR", "WR", "TE", "K", "D"};

    @Override
    public final float getPprPercentage(int ppr) {
        // Nine positions times four: ppr 9 gives 9 / 36 * 100 = 25.
        return ((float) ppr / (positions.length * 4)) * 100f;
    }

}
