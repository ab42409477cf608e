/*
 * API document model for one player slot in a lineup. It holds points, ownership, salary, status,
 * stats and the related player and fixture. The document id maps to playerId and the document
 * label maps to label. equals and hashCode cover every field but null-check only status, player
 * and fixture, so the other object fields must stay non-null.
 */
package com.cylanix.android.core.lineup;

import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.fixtures.Fixture;
import com.cylanix.android.core.player.Player;
import com.cylanix.android.core.player.PlayerStat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LineupSelection implements ApiDocumentEntity {
  /**
   * Doubles as the document id through setDocumentId and getDocumentId.
   */
  public String playerId = "";
  public String label = "";
  public String fixtureId = "";
  public String position = "";
  /**
   * Formatted as a row's points. It is also the value that EntryLineupCellTransition later
   * subtracts.
   */
  public BigDecimal points = new BigDecimal(0);
  public int playerPeriodsRemaining = 0;
  /**
   * Shown with a "%" suffix by DefaultEntryLineupCellDataFactory.
   */
  public BigDecimal ownership = new BigDecimal(0);
  /**
   * A whole-number amount. The factory wraps it in a BigDecimal, so the formatted currency has no
   * fractional part from the input.
   */
  public int salary = 0;
  public LineupSelectionStatus status;
  public Player player;
  public Fixture fixture;
  public List<PlayerStat> stats = new ArrayList<>();

  @Override
  public final void setDocumentId(String documentId) {
    playerId = documentId;
  }

  @Override
  public final String getDocumentId() {
    return playerId;
  }

  @Override
  public final void setDocumentLabel(String label) {
    this.label = label;
  }

  /**
   * Compares the same fields that hashCode uses, so equal selections hash equal. BigDecimal.equals
   * is scale-sensitive, so ownership 1.0 and 1.00 make two selections unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LineupSelection)) return false;

    LineupSelection that = (LineupSelection) o;

    if (playerPeriodsRemaining != that.playerPeriodsRemaining) return false;
    if (salary != that.salary) return false;
    if (fixture != null ? !fixture.equals(that.fixture) : that.fixture != null)
      return false;
    if (!fixtureId.equals(that.fixtureId)) return false;
    if (player != null ? !player.equals(that.player) : that.player != null)
      return false;
    if (!ownership.equals(that.ownership)) return false;
    if (!playerId.equals(that.playerId)) return false;
    if (!position.equals(that.position)) return false;
    if (!points.equals(that.points)) return false;
    if (!stats.equals(that.stats)) return false;
    if (status != null ? !status.equals(that.status) : that.status != null)
      return false;
    if (!label.equals(that.label)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // The fields are combined with the 31 multiplier in a different order from equals. The order
    // of the equals checks does not affect the hash.
    int result = playerId.hashCode();
    result = 31 * result + label.hashCode();
    result = 31 * result + fixtureId.hashCode();
    result = 31 * result + (fixture != null ? fixture.hashCode() : 0);
    result = 31 * result + position.hashCode();
    result = 31 * result + points.hashCode();
    result = 31 * result + playerPeriodsRemaining;
    result = 31 * result + ownership.hashCode();
    result = 31 * result + salary;
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + stats.hashCode();
    result = 31 * result + (player != null ? player.hashCode() : 0);
    return result;
  }
}
