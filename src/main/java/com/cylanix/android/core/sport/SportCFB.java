/*
 * Turns player periods remaining into a percentage. ppr 28 gives 100, and higher values go past
 * 100.
 */
package com.cylanix.android.core.sport;

public class SportCFB implements Sport {

    private static final String[] positions = new String[]{"QB", "RB", "RB", "WR", "WR", "WR", "TE" };

    @Override
    public final float getPprPercentage(int ppr) {
        // Seven positions times four: ppr 14 gives 14 / 28 * 100 = 50.
        return ((float) ppr / (positions.length * 4)) * 100f;
    }

}
