/*
 * Holds one jump target's label, rank, list position and score text as public mutable fields, with
 * value equality over all of them and the valid flag.
 */
package com.cylanix.android.contest;

/**
 * A labelled jump target: an entry's rank, its list position and its score. Any instance built by
 * the constructor is valid.
 */
public class QuickJumpData {
   public boolean valid = false;

   public String label;
   public Integer rank;
   public Integer position;
   public String scoreText;

   public QuickJumpData(final String label, final Integer rank, final Integer position, final String scoreText) {
      this.label =label;
      this.rank = rank;
      this.position = position;
      this.scoreText = scoreText;
      valid = true;
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }
      // Comparing getClass rather than using instanceof means a subclass instance never equals a
      // QuickJumpData.
      if (o == null || getClass() != o.getClass()) {
         return false;
      }

      final QuickJumpData that = (QuickJumpData) o;

      return valid == that.valid
            && position.equals(that.position)
            && rank.equals(that.rank)
            && scoreText.equals(that.scoreText)
            && label.equals(that.label);
   }

   @Override
   public int hashCode() {
      // Hashes the same five fields that equals compares, so equal instances hash alike.
      int result = (valid ? 1 : 0);
      result = 31 * result + label.hashCode();
      result = 31 * result + rank.hashCode();
      result = 31 * result + position.hashCode();
      result = 31 * result + scoreText.hashCode();
      return result;
   }
}
