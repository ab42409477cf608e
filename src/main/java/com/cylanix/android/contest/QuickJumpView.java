package com.cylanix.android.contest;

public interface QuickJumpView {

   /**
    * Receives the range to jump to, together with the reason passed by the caller.
    */
   void onJump(final String reason, final QuickJumpData quickJumpData);
   void hide();

}
