/*
 * Height animation that grows or shrinks one target view between two pixel heights over 120 ms by
 * rewriting its layout height on every frame.
 */
package com.cylanix.android.announcements;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class AnnouncementView$ExpandAnimation extends Animation {
    private final View target;
    private final int from;
    private final int to;
    final AnnouncementView owner;

    public AnnouncementView$ExpandAnimation(AnnouncementView view, View target, int from, int to) {
        super();
        owner = view;
        this.target = target;
        this.from = from;
        this.to = to;
        setDuration(120);
    }

    @Override
    protected void applyTransformation(float time, Transformation transformation) {
        // Linear interpolation of the interpolated time. For example, from 40 and to 200 at time
        // 0.5 gives 40 + 160 × 0.5 = 120, and requestLayout makes the new height take effect on
        // this frame.
        target.getLayoutParams().height = (int) (from + (to - from) * time);
        target.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
