package com.cylanix.android.core.sport;

public class SportNHL implements Sport {

    private static final String[] positions = new String[]{"LW", "LW", "RW", "RW", "C", "C", "D", "D", "G"};

    @Override
    public final float getSlotPercentage(int slotNumber) {
        // Three per position: nine positions give 27, so slot 9 yields about 33.3.
        return ((float) slotNumber / (3f * positions.length)) * 100f;
    }
}
