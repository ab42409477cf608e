package com.cylanix.android.ui;

import android.support.v4.view.ViewPager;

/**
 * Empty listener, so subclasses override only the pager callbacks they need.
 */
public class PagerListenerAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
