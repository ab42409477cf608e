package com.cylanix.android.contest;

public interface QuickJumpView {

   /**
    * Shows the target to jump to, together with the direction passed by the caller.
    */
   void showJump(final String direction, final QuickJumpData quickJumpData);
   void hide();

}
