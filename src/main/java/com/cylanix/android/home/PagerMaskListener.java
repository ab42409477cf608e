/*
 * Fades and slides a mask view across the pager while the user drags between pages. A
 * ValueAnimator that is never started serves as a lookup from a 0 to 100 ms play time to an
 * accelerated alpha between 0 and 0.25. onPageSelected records the current page, and
 * onPageScrolled fixes the drag direction once by comparing it with the reported position. Going
 * idle clears that flag so the next drag decides again.
 */
package com.cylanix.android.home;

import static java.lang.Math.abs;
import static java.lang.Math.floor;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.cylanix.android.live.R;

public class PagerMaskListener implements ViewPager.OnPageChangeListener {
    private final int screenWidth;
    private final View pagerMask;
    private final ValueAnimator maskAnimator = ValueAnimator.ofFloat(0, 0.25f);

    private int currentPage = 0;
    private float lastPositionOffset = 0;
    private boolean scrollingForward = true;
    private boolean directionDetermined = false;

    public PagerMaskListener(final Activity activity) {
        pagerMask = activity.findViewById(R.id.pager_mask);
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        pagerMask.setAlpha(0.0f);
        maskAnimator.setCurrentPlayTime(0l);
        maskAnimator.setDuration(100l);
        maskAnimator.setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        // A large jump in the offset means the scroll moved past a page; determine the direction again
        if (abs(lastPositionOffset - positionOffset) > 0.5f) {
            directionDetermined = false;
        }

        if (!directionDetermined) {
            // ViewPager reports the leftmost visible page, so this is true when that page differs
            // from currentPage, meaning the page before it is coming into view.
            scrollingForward = currentPage != position;
            directionDetermined = true;
        }

        // Example with scrollingForward true and offset 0.8: 1 - 0.8 = 0.2, doubled to 0.4, gives
        // play time 40 and alpha 0.16 * 0.25 = 0.04 on the accelerate curve. At an offset of 0.5
        // or less the value clamps to 1 and alpha is 0.25.
        float offsetPercentage = scrollingForward ? 1.0f - positionOffset : positionOffset;
        offsetPercentage *= 2.0f;
        if (offsetPercentage > 1.0f) {
            offsetPercentage = 1.0f;
        }

        maskAnimator.setCurrentPlayTime((long) floor(offsetPercentage * 100f));
        pagerMask.setAlpha((Float) maskAnimator.getAnimatedValue());
        pagerMask.setTranslationX(scrollingForward ? screenWidth - positionOffsetPixels : -positionOffsetPixels);
        lastPositionOffset = positionOffset;
    }

    @Override
    public void onPageSelected(final int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            directionDetermined = false;
        }
    }
}
