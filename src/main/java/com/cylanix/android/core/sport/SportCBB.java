/*
 * Sport for CBB: getPprPercentage scales ppr against the length of the positions array times two.
 */
package com.cylanix.android.core.sport;

public class SportCBB implements Sport {

    /**
     * Only the length of this array, eight, is read.
     */
    private static final String[] positions = new String[]{"G", "G", "G", "F", "F", "F", "UTIL", "UTIL"};

    @Override
    public final float getPprPercentage(int ppr) {
        // Eight positions times two halves: ppr 4 gives 4 / 16 * 100 = 25.
        return ((float) ppr / (positions.length * 2)) * 100f;
    }

}
