package com.cylanix.android.home;

import android.support.v4.view.ViewPager;

import java.util.Arrays;
import java.util.List;

/**
 * Fans each ViewPager page-change callback out to a fixed list of listeners, so one registered
 * listener can drive several. Every callback is passed on with the same arguments, in constructor
 * argument order. An exception from one listener stops the rest for that event.
 */
public class ViewPagerListeners implements ViewPager.OnPageChangeListener {
    private final List<ViewPager.OnPageChangeListener> listeners;

    public ViewPagerListeners(final ViewPager.OnPageChangeListener... listeners) {
        // Arrays.asList wraps the varargs array as a fixed-size list, so listeners cannot be added
        // or removed later. With no arguments the list is empty and every callback does nothing.
        this.listeners = Arrays.asList(listeners);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        for (final ViewPager.OnPageChangeListener listener : listeners) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        for (final ViewPager.OnPageChangeListener listener : listeners) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        for (final ViewPager.OnPageChangeListener listener : listeners) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
