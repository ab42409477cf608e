/*
 * Turns one LineupSelection into the display strings and flags for a lineup row. createCellData
 * fills a fresh EntryLineupCellData field by field and reads the player, fixture, stats and status
 * only when each is present, so a null selection returns the defaults untouched. Points and stat
 * scores go through the injected DecimalFormatter and fixture start times through the
 * DateFormatter. In-play text comes from a presenter picked per sport from the map. The private
 * helpers are static or near-static string builders with no shared state.
 */
package com.cylanix.android.core.lineup;

import com.cylanix.android.core.DateFormatter;
import com.cylanix.android.core.DecimalFormatter;
import com.cylanix.android.core.DecimalString;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.fixtures.PlayStateData;
import com.cylanix.android.core.fixtures.PlayStatePresenter;
import com.cylanix.android.core.player.PlayerStat;
import com.cylanix.android.core.team.Team;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DefaultEntryLineupCellDataFactory implements EntryLineupCellDataFactory {
  private final DecimalFormatter decimalFormatter;
  private final DateFormatter dateFormatter;
  /**
   * Keyed by fixture sport code. It is only consulted for a fixture that has started, is not
   * complete and has an in-play state.
   */
  private final Map<String, PlayStatePresenter> playStatePresenters;
  private final CylaNixNumberFormatter numberFormatter;

  public DefaultEntryLineupCellDataFactory(DecimalFormatter decimalFormatter,
                                           DateFormatter dateFormatter,
                                           Map<String, PlayStatePresenter> playStatePresenterMap,
                                           CylaNixNumberFormatter formatter)
  {
    this.decimalFormatter = decimalFormatter;
    this.dateFormatter = dateFormatter;
    this.playStatePresenters = playStatePresenterMap;
    this.numberFormatter = formatter;
  }

  /**
   * Never returns null. Fields that no branch touches keep their defaults, so with a null fixture,
   * upcoming stays true and playState stays "".
   */
  @Override
  public final EntryLineupCellData createCellData(LineupSelection selection) {
    EntryLineupCellData data = new EntryLineupCellData();

    if (selection != null) {
      data.position = selection.position;
      // selection.ownership must be non-null. The default of 0 gives "0%", and 12.5 gives "12.5%".
      data.ownership = selection.ownership.toString() + "%";

      if (selection.player != null) {
        data.lastName = data.lastName + selection.player.lastName;
        // A player with an empty last name shows the first name. Otherwise the row shows the
        // initials of the first name, built by initials.
        data.shortName = selection.player.lastName.equals("")
            ? selection.player.firstName
            : initials(selection);
        data.imageUrl = selection.player.imageUrl;
      }

      // Points are formatted for every selection. The next check blanks them for fixtures that
      // have not begun.
      DecimalString pointsString = decimalFormatter.formatDecimal(selection.points);

      String pointsWhole = pointsString.whole;
      String pointsFraction = pointsString.fraction;

      // Points are blanked only when a fixture exists and is neither started nor complete. A
      // selection with no fixture keeps its formatted points.
      if (selection.fixture != null && !selection.fixture.isComplete && !selection.fixture.isStarted) {
        pointsWhole = "";
        pointsFraction = "";
      }

      data.pointsWhole = pointsWhole;
      data.pointsFraction = pointsFraction;

      String playState = "";
      int playStateLength = 0;

      // playState holds live play-state text or the start date. Finished fixtures and selections
      // without a fixture get "" and length 0.
      if (selection.fixture != null) {
        if (selection.fixture.isStarted && !selection.fixture.isComplete && selection.fixture.inPlayState != null) {
          PlayStatePresenter presenter;

          // The presenter is chosen by the fixture's sport code and falls back to the "DEFAULT"
          // entry. The map must hold "DEFAULT", or an unknown sport throws here.
          if (playStatePresenters.containsKey(selection.fixture.sport)) {
            presenter = playStatePresenters.get(selection.fixture.sport);
          } else {
            presenter = playStatePresenters.get("DEFAULT");
          }

          PlayStateData playStateData = presenter.present(selection.fixture.inPlayState);
          playState = playStateData.text;
          playStateLength = playStateData.length;
        } else if (!selection.fixture.isStarted && !selection.fixture.isComplete) {
          // An upcoming fixture shows its formatted start time instead of live text, and
          // playStateLength stays 0.
          playState = dateFormatter.formatDate(selection.fixture.startTime);
        }
      }

      data.playState = playState;
      data.playStateLength = playStateLength;

      if (selection.player != null) {
        // salary is an int, so the amount formatted never has a fraction.
        data.salary = CylaNixNumberFormatter.formatCurrency(new BigDecimal(selection.salary));
      }

      if (selection.fixture != null) {
        // Each label is the upper-cased team code, a space and the score. Code "bos" with score 3
        // gives "BOS 3".
        data.teamLabel = formatTeamLabel(selection.fixture.awayTeam, selection.fixture.awayScore);
        data.opponentLabel = formatTeamLabel(selection.fixture.homeTeam, selection.fixture.homeScore);
      }

      if (selection.stats != null) {
        data.statLines = formatStatLines(selection.stats);
        data.statValues = formatStatValues(selection.stats);
        data.firstStat = data.statLines.size() > 0 ? data.statLines.get(0) : "";

        String secondStat = data.statLines.size() > 1 ? data.statLines.get(1) : "";
        // "..." is appended only when a third stat line exists. Stats ["3 G", "2 A", "1 S"] give
        // secondStat "2 A...", while ["3 G", "2 A"] give "2 A".
        data.secondStat = !secondStat.equals("") && data.statLines.size() > 2 ? secondStat + "..." : secondStat;
      }

      if (selection.status != null) {
        data.locked = selection.status.locked;
      }

      // True when the player's team id equals the home team's id.
      if (selection.fixture != null && selection.fixture.homeTeam != null && selection.player != null) {
        // player.teamId must be non-null, because equals is called on it.
        data.sameTeam = selection.player.teamId.equals(selection.fixture.homeTeam.getDocumentId());
      }

      if (selection.fixture != null) {
        data.finished = selection.fixture.isComplete;
        data.started = selection.fixture.isStarted;
        // upcoming is true only when the fixture is neither started nor complete. Without a
        // fixture, these three flags keep their defaults: finished false, started false and
        // upcoming true.
        data.upcoming = !selection.fixture.isComplete && !selection.fixture.isStarted;
      }

      if (selection.points != null) {
        // The raw number is kept so EntryLineupCellTransition can subtract successive values.
        data.points = selection.points;
      }
    }

    return data;
  }

  // Collects the first letter of every space- or dot-separated part of the player's name
  private static String initials(LineupSelection selection) {
    String name = selection.player.firstName;
    String result = "";

    for (String part : name.split(" ", -1)) {
      if (part.length() > 0) {
        if (part.contains(".")) {
          for (String subpart : part.split("\\.", -1)) {
            if (subpart.length() > 0) {
              String initial = subpart.substring(0, 1);
              if (isLetters(initial)) {
                result += initial;
              }
            }
          }
        } else {
          String initial = part.substring(0, 1);
          if (isLetters(initial)) {
            result += initial;
          }
        }
      }
    }

    return result;
  }

  private static boolean isLetters(String string) {
    // Only ASCII letters count, so a part that starts with "É" or "1" adds nothing to the
    // initials.
    return string.length() > 0 && string.matches("[a-zA-Z]+");
  }

  private static String formatTeamLabel(Team team, int points) {
    String teamName = "";
    if(team != null) {
      // team.code must be non-null whenever team is present.
      teamName = team.code.toUpperCase();
    }

    // A null team still yields the score, with a leading space: " 3".
    return teamName + " " + points;
  }

  private static List<String> formatStatLines(List<PlayerStat> stats) {
    List<String> result = new ArrayList<>();

    for(PlayerStat playerStat : stats) {
      // Each line reads "quantity abbreviation", e.g. "3 G".
      result.add(playerStat.quantity + " " + playerStat.abbreviation);
    }

    return result;
  }

  /**
   * This helper is an instance method because it needs decimalFormatter. Its output lines up index
   * by index with formatStatLines over the same stats.
   */
  private List<String> formatStatValues(List<PlayerStat> stats) {
    List<String> result = new ArrayList<>();

    for(PlayerStat playerStat : stats) {
      DecimalString decimalString = decimalFormatter.formatDecimal(playerStat.score);
      // The two halves are joined with nothing between them, so any separator must already be part
      // of the formatter's output.
      result.add(decimalString.whole + decimalString.fraction);
    }

    return result;
  }
}
