package com.cylanix.android.core.sport;

/**
 * Interface to sport data.
 */
public interface Sport {

    /**
     * Converts the given slot number into a percentage.
     *
     * @param slotNumber The slot number.
     * @return The percentage represented by the slot number.
     */
    float getSlotPercentage(int slotNumber);

}
