/*
 * Implements every Animation.AnimationListener callback as a no-op, so an anonymous subclass can
 * override just the one it needs, such as onAnimationEnd.
 */
package com.cylanix.android.ui;

import android.view.animation.Animation;

/**
 * Empty listener, so subclasses override only the animation callbacks they need.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
