package com.cylanix.android.core.sport;

public class SportNHL implements Sport {

    private static final String[] positions = new String[]{"LW", "LW", "RW", "RW", "C", "C", "D", "D", "G"};

    @Override
    public final float getPprPercentage(int ppr) {
        // Three per position: nine positions give 27, so ppr 9 yields about 33.3.
        return ((float) ppr / (3f * positions.length)) * 100f;
    }
}
