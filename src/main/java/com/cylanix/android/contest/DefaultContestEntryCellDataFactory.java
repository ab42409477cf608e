package com.cylanix.android.contest;

import com.cylanix.android.core.DecimalFormatter;
import com.cylanix.android.core.DecimalString;
import com.cylanix.android.core.Entries.Entry;
import com.cylanix.android.core.contest.Contest;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.sport.Sport;
import com.cylanix.android.core.sport.SportProvider;

import java.math.BigDecimal;

/**
 * Turns an entry and its contest into list-cell data. When a previous entry is given, it also
 * records what changed.
 */
public class DefaultContestEntryCellDataFactory implements ContestEntryCellDataFactory {

   private final SportProvider sportProvider;
   private final SessionRepository sessionRepository;
   private final DecimalFormatter decimalFormatter;

   public DefaultContestEntryCellDataFactory(final SportProvider sportProvider,
         final DecimalFormatter decimalFormatter, final SessionRepository sessionRepository) {
      this.sportProvider = sportProvider;
      this.decimalFormatter = decimalFormatter;
      this.sessionRepository = sessionRepository;
   }

   @Override
   public final ContestEntryCellData create(final Entry entry, final Contest contest) {
      return buildCellData(entry, getSportCode(contest), isFinal(contest));
   }

   @Override
   public final ContestEntryCellData createWithPrevious(
         final Entry entry, final Entry oldEntry, final Contest contest) {
      final ContestEntryCellData contestEntryCellData =
            buildCellData(entry, getSportCode(contest), isFinal(contest));
      // A null or identical old entry leaves every change field at its default.
      if (oldEntry != null && !entry.equals(oldEntry)) {
         contestEntryCellData.entryUpdated = true;
         // BigDecimal.equals also compares scale, so 2.0 against 2.00 gets here with a zero delta
         // and no "+" prefix. Without a roster on either side there is no score delta.
         if (entry.roster != null && oldEntry.roster != null
               && !entry.roster.score.equals(oldEntry.roster.score)) {
            // Rounded half-even to two places, e.g. 12.345 - 10 = 2.345 becomes 2.34.
            final BigDecimal delta = entry.roster.score.subtract(oldEntry.roster.score)
                  .setScale(2, BigDecimal.ROUND_HALF_EVEN);
            // Only a rise gets the "+" prefix added in front of the formatted text.
            contestEntryCellData.isPositiveScoreChange = entry.roster.score.compareTo(oldEntry.roster.score) == 1;
            final DecimalString pointsDelta = decimalFormatter.formatDecimal(delta);
            contestEntryCellData.scoreDelta = new DecimalString(
                  contestEntryCellData.isPositiveScoreChange ? "+" + pointsDelta.whole : pointsDelta.whole,
                  pointsDelta.fraction);
         }
         // True only when this row now holds a different document, which is narrower than
         // entryUpdated.
         contestEntryCellData.entryChanged = !entry.documentId.equals(oldEntry.documentId);
      }
      return contestEntryCellData;
   }

   /**
    * A null contest counts as not final.
    */
   private static boolean isFinal(final Contest contest) {
      return contest != null && contest.isSettled;
   }

   private static String getSportCode(final Contest contest) {
      // A null contest gives an empty sport code.
      return contest != null ? contest.sport : "";
   }

   @Override
   public final ContestEntryCellData createForUser(final Entry entry, final String sportCode,
         final boolean isFinal) {
      return buildCellData(entry, sportCode, isFinal);
   }

   private ContestEntryCellData buildCellData(final Entry entry, final String sportCode,
         final boolean isFinal) {
      final ContestEntryCellData data = new ContestEntryCellData();
      if (entry.user != null) {
         data.username = entry.user.userName;
         data.avatarUri = entry.user.avatar;
      }
      if (entry.roster != null) {
         final Sport sport = sportProvider.getSport(sportCode);
         // If no sport matches the code, pprPercentage keeps its default.
         if (sport != null) {
            data.pprPercentage = (int) sport.getPprPercentage(entry.roster.playerPeriodsRemaining);
         }
         data.score = decimalFormatter.formatDecimal(entry.roster.score);
      }
      data.isFinal = isFinal;
      data.rank = Integer.toString(entry.rank);
      data.entryUrl = entry.documentLabel;
      // sequence counts from zero, so 0 shows as "1". By contrast, rank is the entry's rank as text.
      data.generatedRank = Integer.toString(entry.sequence + 1);
      // A null or empty prize means none was won, and prizeText then falls back to "$0".
      data.wonPrize = entry.prize != null && !entry.prize.equals("");
      data.trophy = data.wonPrize && isFinal;
      data.prizeText = data.wonPrize ? entry.prize : "$0";
      data.isThisUser = sessionRepository.isUserStored(entry.userId);
      data.isUpcoming = entry.rank == 0;
      return data;
   }

}
