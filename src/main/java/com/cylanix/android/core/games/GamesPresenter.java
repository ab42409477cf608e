/*
 * Keeps the game cells for a contest's fixtures and rebuilds them from contest summary or contest
 * details events, then tells a listener the data changed. A failed summary fetch empties them.
 * Call register before any event is handled, because every handler calls the listener. The cells
 * are read back through getFixtureCount and getCellData.
 */
package com.cylanix.android.core.games;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.contestDetails.RetrievedContestDetailsEvent;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.events.RetrievedContestSummaryEvent;
import com.cylanix.android.core.fixtures.Fixture;
import com.cylanix.android.core.roster.DataSetChangedListener;

import java.util.ArrayList;
import java.util.List;

public class GamesPresenter
{
    private final EventBus eventBus;
    private int fixtureCount;
    private final GameCellDataFactory cellDataFactory;
    private List<GameCellData> cells = new ArrayList<GameCellData>();
    private DataSetChangedListener listener;

    public GamesPresenter(EventBus eventBus, GameCellDataFactory cellDataFactory)
    {
        this.eventBus = eventBus;
        this.cellDataFactory = cellDataFactory;
    }

    public final void register(DataSetChangedListener listener)
    {
        // The listener is set before registering, so an event delivered during registration
        // already finds it.
        this.listener = listener;
        eventBus.registerSticky(this);
    }

    public final void unregister()
    {
        eventBus.unregister(this);
    }

    public void onEventMainThread(RetrievedContestSummaryEvent event)
    {
        // A null summary is ignored: the previous cells and count stay, and the listener is not
        // told.
        if(event.contestSummary != null)
        {
            List<GameCellData> gameCellDataList = new ArrayList<GameCellData>();

            fixtureCount = event.contestSummary.contest.fixtures.getFixtures().size();
            for (Fixture fixture : event.contestSummary.contest.fixtures.getFixtures())
            {
                gameCellDataList.add(cellDataFactory.createCellData(fixture));
            }

            // The new list replaces cells only after it is fully built, so a read in between sees
            // the whole old list.
            cells = gameCellDataList;
            listener.onDataSetChanged();
        }
    }

    public void onEventMainThread(RetrievedContestDetailsEvent event)
    {
        // This is the same rebuild as for a summary, and a null contest is likewise ignored.
        if(event.contest != null)
        {
            List<GameCellData> gameCellDataList = new ArrayList<GameCellData>();

            fixtureCount = event.contest.fixtures.getFixtures().size();
            for (Fixture fixture : event.contest.fixtures.getFixtures())
            {
                gameCellDataList.add(cellDataFactory.createCellData(fixture));
            }

            cells = gameCellDataList;
            listener.onDataSetChanged();
        }
    }

    public void onEventMainThread(FailedToRetrieveContestSummaryEvent event)
    {
        // Empties the current list in place and zeroes the count, then notifies even if nothing
        // was shown.
        this.cells.clear();
        fixtureCount = 0;
        listener.onDataSetChanged();
    }

    public final int getFixtureCount()
    {
        return fixtureCount;
    }

    public final GameCellData getCellData(int position)
    {
        GameCellData gameCellData;
        // Any position at or beyond the list size gets a new blank cell with empty text, no flags
        // and length 0; for example, position 5 with 3 cells. A negative position passes this
        // check and makes get throw.
        if(cells.size() > position)
        {
            gameCellData = cells.get(position);
        }
        else
        {
            gameCellData = new GameCellData();
            gameCellData.homeScore = "";
            gameCellData.awayScore = "";
            gameCellData.homeTeamName = "";
            gameCellData.awayTeamName = "";
            gameCellData.statusText = "";
            gameCellData.isComplete = false;
            gameCellData.isLive = false;
            gameCellData.playStateLength = 0;
        }

        return gameCellData;
    }
}
