package com.cylanix.android.contest;

/**
 * A labelled range of list positions within a section. Any instance built by the constructor is
 * valid.
 */
public class QuickJumpData {
   public boolean valid = false;

   public String label;
   public Integer firstPosition;
   public Integer lastPosition;
   public String sectionId;

   public QuickJumpData(final String label, final Integer firstPosition, final Integer lastPosition, final String sectionId) {
      this.label =label;
      this.firstPosition = firstPosition;
      this.lastPosition = lastPosition;
      this.sectionId = sectionId;
      valid = true;
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }
      if (o == null || getClass() != o.getClass()) {
         return false;
      }

      final QuickJumpData that = (QuickJumpData) o;

      // All four fields must be non-null, or equals and hashCode throw. The Integers are compared
      // with equals because boxed values may be distinct objects.
      return valid == that.valid
            && lastPosition.equals(that.lastPosition)
            && firstPosition.equals(that.firstPosition)
            && sectionId.equals(that.sectionId)
            && label.equals(that.label);
   }

   @Override
   public int hashCode() {
      int result = (valid ? 1 : 0);
      result = 31 * result + label.hashCode();
      result = 31 * result + firstPosition.hashCode();
      result = 31 * result + lastPosition.hashCode();
      result = 31 * result + sectionId.hashCode();
      return result;
   }
}
