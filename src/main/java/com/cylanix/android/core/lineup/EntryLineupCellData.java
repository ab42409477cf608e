/*
 * Display model for one lineup row, filled by DefaultEntryLineupCellDataFactory. Every field
 * starts at a non-null default, so a row built from a null selection still renders. equals and
 * hashCode cover every field. That full comparison is how EntryLineupCellTransition decides a row
 * changed, and how EntryLineupPresenter decides whether to post an update event.
 */
package com.cylanix.android.core.lineup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EntryLineupCellData {
  public String position = "";
  public String shortName = "";
  public String lastName = "";
  public String imageUrl = "";
  public String teamLabel = "";
  public String opponentLabel = "";
  /**
   * Holds either live play-state text or a formatted start date. playStateLength is set only
   * alongside the live text.
   */
  public String playState = "";
  public String firstStat = "";
  public String secondStat = "";
  /**
   * pointsWhole and pointsFraction are the two halves from the decimal formatter. Both are "" for
   * fixtures not yet started.
   */
  public String pointsWhole = "";
  public String pointsFraction = "";
  /**
   * Kept as a number, alongside the formatted halves, so successive rows can be subtracted.
   */
  public BigDecimal points = new BigDecimal(0);
  public String salary = "";
  public String ownership = "";
  public int playStateLength = 0;
  public boolean locked = false;
  public boolean finished = false;
  public boolean started = false;
  /**
   * Defaults to true, so a row with no fixture counts as upcoming.
   */
  public boolean upcoming = true;
  public boolean sameTeam = false;
  /**
   * statLines and statValues are parallel lists: index i of each comes from the same PlayerStat.
   */
  public List<String> statLines = new ArrayList<>();
  public List<String> statValues = new ArrayList<>();

  /**
   * Any single differing field makes two rows unequal, which marks the row as changed. Null fields
   * are handled on both sides, so two null values compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EntryLineupCellData)) return false;

    EntryLineupCellData that = (EntryLineupCellData) o;

    if (finished != that.finished) return false;
    if (sameTeam != that.sameTeam) return false;
    if (started != that.started) return false;
    if (upcoming != that.upcoming) return false;
    if (playStateLength != that.playStateLength) return false;
    if (locked != that.locked) return false;
    if (teamLabel != null ? !teamLabel.equals(that.teamLabel) : that.teamLabel != null)
      return false;
    if (shortName != null ? !shortName.equals(that.shortName) : that.shortName != null)
      return false;
    if (firstStat != null ? !firstStat.equals(that.firstStat) : that.firstStat != null)
      return false;
    if (opponentLabel != null ? !opponentLabel.equals(that.opponentLabel) : that.opponentLabel != null)
      return false;
    if (ownership != null ? !ownership.equals(that.ownership) : that.ownership != null)
      return false;
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
      return false;
    if (position != null ? !position.equals(that.position) : that.position != null) return false;
    if (salary != null ? !salary.equals(that.salary) : that.salary != null)
      return false;
    // BigDecimal.equals is scale-sensitive, so points of 2.0 and 2.00 make the rows unequal.
    if (points != null ? !points.equals(that.points) : that.points != null) return false;
    // List.equals compares elements in order, so reordered stats count as a change.
    if (statLines != null ? !statLines.equals(that.statLines) : that.statLines != null)
      return false;
    if (pointsFraction != null ? !pointsFraction.equals(that.pointsFraction) : that.pointsFraction != null)
      return false;
    if (statValues != null ? !statValues.equals(that.statValues) : that.statValues != null)
      return false;
    if (pointsWhole != null ? !pointsWhole.equals(that.pointsWhole) : that.pointsWhole != null)
      return false;
    if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null)
      return false;
    if (secondStat != null ? !secondStat.equals(that.secondStat) : that.secondStat != null)
      return false;
    if (playState != null ? !playState.equals(that.playState) : that.playState != null)
      return false;

    return true;
  }

  /**
   * Combines the same fields that equals compares, each multiplied into the running result by 31.
   * Booleans contribute 1 or 0. BigDecimal.hashCode is also scale-sensitive, so equal rows always
   * hash equal.
   */
  @Override
  public int hashCode() {
    int result = (position != null ? position.hashCode() : 0);
    result = 31 * result + (shortName != null ? shortName.hashCode() : 0);
    result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (teamLabel != null ? teamLabel.hashCode() : 0);
    result = 31 * result + (opponentLabel != null ? opponentLabel.hashCode() : 0);
    result = 31 * result + (playState != null ? playState.hashCode() : 0);
    result = 31 * result + (firstStat != null ? firstStat.hashCode() : 0);
    result = 31 * result + (secondStat != null ? secondStat.hashCode() : 0);
    result = 31 * result + (pointsWhole != null ? pointsWhole.hashCode() : 0);
    result = 31 * result + (pointsFraction != null ? pointsFraction.hashCode() : 0);
    result = 31 * result + (points != null ? points.hashCode() : 0);
    result = 31 * result + (salary != null ? salary.hashCode() : 0);
    result = 31 * result + (ownership != null ? ownership.hashCode() : 0);
    result = 31 * result + (playStateLength);
    result = 31 * result + (locked ? 1 : 0);
    result = 31 * result + (finished ? 1 : 0);
    result = 31 * result + (started ? 1 : 0);
    result = 31 * result + (upcoming ? 1 : 0);
    result = 31 * result + (sameTeam ? 1 : 0);
    result = 31 * result + (statLines != null ? statLines.hashCode() : 0);
    result = 31 * result + (statValues != null ? statValues.hashCode() : 0);
    return result;
  }
}
