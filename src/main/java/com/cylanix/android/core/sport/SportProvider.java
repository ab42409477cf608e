package com.cylanix.android.core.sport;

/**
 * Interface to a factory of sports.
 */
public interface SportProvider {

    /**
     * Get the sport corresponding to the given sport code.
     *
     * @param sportCode The sports code.
     * @return The sport.
     */
    Sport getSport(String sportCode);

}
