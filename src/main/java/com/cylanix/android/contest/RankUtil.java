/*
 * Picks a rank text style and a highlight color for an entry cell from whether it belongs to this
 * user and whether it won a prize.
 */
package com.cylanix.android.contest;

import com.cylanix.android.live.R;

public class RankUtil {

   public static int getRankStyle(final ContestEntryCellData entry) {
      return entry.isThisUser
            ? entry.wonPrize
            ? R.style.text_rank_winning_local_user_entry
            : R.style.text_rank_losing_local_user_entry
            : entry.wonPrize
            ? R.style.text_rank_winning_other_user_entry
            : R.style.text_rank_losing_other_user_entry;
   }

   /**
    * Entries without a prize get transparent, whoever owns them.
    */
   public static int getRankColor(final ContestEntryCellData entry) {
      return entry.wonPrize
            ? entry.isThisUser
            ? R.color.palette_blue
            : R.color.palette_green
            : android.R.color.transparent;
   }
}
