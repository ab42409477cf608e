/*
 * Mirrors pager scrolling onto a ViewPagerSlider found by id in the activity, split into a given
 * segment count, or three by default. Only the scroll position and offset are passed on; page
 * selection and scroll-state changes are ignored.
 */
package com.cylanix.android.home;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.cylanix.android.common.ui.ViewPagerSlider;
import com.cylanix.android.live.R;

public class PagerSliderListener implements ViewPager.OnPageChangeListener {

    private final ViewPagerSlider slider;

    public PagerSliderListener(final Activity activity) {
        this(activity, 3);
    }

    public PagerSliderListener(final Activity activity, final int segmentCount) {
        slider = (ViewPagerSlider) activity.findViewById(R.id.pager_slider);
        slider.setSegmentCount(segmentCount);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        slider.setScrollPosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(final int position) {}

    @Override
    public void onPageScrollStateChanged(final int state) {}
}
