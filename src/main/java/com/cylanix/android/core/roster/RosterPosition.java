/*
 * Immutable slot description; validPlayerPositions holds the caller's list itself, so later
 * changes to that list show through here.
 */
package com.cylanix.android.core.roster;

import java.util.List;

/**
 * One slot of a contest's roster and the player positions it takes.
 */
public class RosterPosition {
    public final String abbreviation;
    public final String name;
    public final List<String> validPlayerPositions;

    public RosterPosition(String abbreviation, String name, List<String> validPlayerPositions) {
        this.abbreviation = abbreviation;
        this.name = name;
        this.validPlayerPositions = validPlayerPositions;
    }
}
