/*
 * Builds the display data for one fixture: the scores as decimal strings, the team codes in upper
 * case, and a status text chosen by the fixture's state. The sport-keyed presenter map supplies
 * the live play-state text and length. The date formatter supplies the start time for fixtures
 * that have not started.
 */
package com.cylanix.android.core.games;

import com.cylanix.android.core.DateFormatter;
import com.cylanix.android.core.fixtures.Fixture;
import com.cylanix.android.core.fixtures.PlayStateData;
import com.cylanix.android.core.fixtures.PlayStatePresenter;

import java.util.Map;

public class DefaultGameCellDataFactory
    implements GameCellDataFactory
{
    private final DateFormatter dateFormatter;
    private final Map<String, PlayStatePresenter> playStatePresenters;

    public DefaultGameCellDataFactory(DateFormatter dateFormatter, Map<String, PlayStatePresenter> playStatePresenters)
    {
        this.dateFormatter = dateFormatter;
        this.playStatePresenters = playStatePresenters;
    }

    @Override
    public final GameCellData createCellData(Fixture fixture)
    {
        final GameCellData cellData = new GameCellData();
        cellData.isComplete = fixture.isComplete;
        cellData.isLive = fixture.isStarted;
        // Scores become plain decimal strings, so a score of 3 becomes "3".
        cellData.homeScore = Integer.toString(fixture.homeScore);
        cellData.awayScore = Integer.toString(fixture.awayScore);
        cellData.homeTeamName = fixture.homeTeam.code.toUpperCase();
        cellData.awayTeamName = fixture.awayTeam.code.toUpperCase();

        // Completion is checked first, so a fixture flagged both complete and started gets empty
        // status text rather than a play state.
        if (fixture.isComplete)
        {
            cellData.statusText = "";
        }
        else if (fixture.isStarted)
        {
            // Fall back to the "DEFAULT" presenter when none is registered for this fixture
            PlayStatePresenter playStatePresenter = playStatePresenters
                .containsKey(fixture.sport) ? playStatePresenters.get(fixture.sport) : playStatePresenters.get("DEFAULT");
            // The map must hold a "DEFAULT" entry. Otherwise a live fixture with an unlisted sport
            // gets null here and throws.
            final PlayStateData playStateData = playStatePresenter.present(fixture.inPlayState);
            cellData.statusText = playStateData.text;
            cellData.playStateLength = playStateData.length;
        }
        else
        {
            // A fixture that is neither complete nor started shows its formatted start time, and
            // playStateLength is not assigned on this path.
            cellData.statusText = dateFormatter.formatDate(fixture.startTime);
        }

        return cellData;
    }
}
