/*
 * Empty implementation of ViewPager.OnPageChangeListener, so a subclass overrides only the
 * callbacks it needs and inherits no-op bodies for the rest.
 */
package com.cylanix.android.ui;

import android.support.v4.view.ViewPager;

public class PagerListenerAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
