/*
 * Sport for NBA: getPprPercentage gives ppr as a percentage of positions.length times four.
 */
package com.cylanix.android.core.sport;

public class SportNBA implements Sport {

    /**
     * Only the length of this array, nine, is read.
     */
    private static final String[] positions = new String[]{"PG", "PG", "SG", "SG", "SF", "SF", "PF", "PF", "C"};

    @Override
    public final float getPprPercentage(int ppr) {
        // Nine positions times four quarters: ppr 18 gives 18 / 36 * 100 = 50.
        return ((float) ppr / (positions.length * 4)) * 100f;
    }

}
