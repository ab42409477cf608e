/*
 * Converts one fixture into the display data for one game cell.
 */
package com.cylanix.android.core.games;

import com.cylanix.android.core.fixtures.Fixture;

public interface GameCellDataFactory
{
    GameCellData createCellData(Fixture fixture);
}
