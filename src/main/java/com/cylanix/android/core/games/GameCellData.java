/*
 * Mutable holder with public fields and no defaults, so strings left unset stay null and flags
 * left unset stay false.
 */
package com.cylanix.android.core.games;

/**
 * Display values for one game of the games list, filled by the GameCellDataFactory.
 */
public class GameCellData {
    public String homeScore;
    public String awayScore;
    public String homeTeamName;
    public String awayTeamName;
    public String statusText;
    public boolean isComplete;
    public boolean isLive;
    /**
     * Length of the leading period text of statusText.
     */
    public int playStateLength;
}
