/*
 * Posted with a delay by ContestQuickJumpView.show, and when it runs it fades that badge out.
 */
package com.cylanix.android.contest;

public class ContestQuickJumpRunnable implements Runnable
{
    private final ContestQuickJumpView jumpView;

    public ContestQuickJumpRunnable(ContestQuickJumpView jumpView)
    {
        this.jumpView = jumpView;
    }

    @Override
    public void run()
    {
        jumpView.fadeOut();
    }
}
