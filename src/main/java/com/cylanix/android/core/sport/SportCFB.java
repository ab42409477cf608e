package com.cylanix.android.core.sport;

public class SportCFB implements Sport {

    private static final String[] positions = new String[]{"QB", "RB", "RB", "WR", "WR", "WR", "TE" };

    @Override
    public final float getSlotPercentage(int slotNumber) {
        // Seven positions times four: slot 14 gives 14 / 28 * 100 = 50.
        return ((float) slotNumber / (positions.length * 4)) * 100f;
    }

}
