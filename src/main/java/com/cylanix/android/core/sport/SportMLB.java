/*
 * Sport for MLB: getPprPercentage gives ppr as a percentage of positions.length times nine.
 */
package com.cylanix.android.core.sport;

public class SportMLB implements Sport {

    /**
     * Only the length of this array, nine, is read.
     */
    private static final String[] positions = new String[]{"P", "C", "1B", "2B", "3B", "SS", "OF", "OF", "OF"};

    @Override
    public final float getPprPercentage(int ppr) {
        // Nine positions times nine innings: ppr 27 gives 27 / 81 * 100 = about 33.3.
        return ((float) ppr / (positions.length * 9)) * 100f;
    }

}
