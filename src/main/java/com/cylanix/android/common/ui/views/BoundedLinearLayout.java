/*
 * Caps the space a LinearLayout measures in: optional maximum width and height come from the
 * boundedMaxWidth and boundedMaxHeight attributes, and onMeasure shrinks each incoming spec to its
 * cap before LinearLayout measures as usual. A cap of 0, the default and always the value from the
 * one-argument constructor, leaves that side unbounded.
 */
package com.cylanix.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cylanix.android.live.R;

/**
 * LinearLayout that allows specifying a maximum width or height.
 */
public class BoundedLinearLayout extends LinearLayout {

    private final int maxWidth;
    private final int maxHeight;

    public BoundedLinearLayout(Context context) {
        super(context);
        maxWidth = 0;
        maxHeight = 0;
    }

    public BoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.BoundedLinearLayout);
        maxWidth = attributes.getDimensionPixelSize(R.styleable.BoundedLinearLayout_boundedMaxWidth, 0);
        maxHeight = attributes.getDimensionPixelSize(R.styleable.BoundedLinearLayout_boundedMaxHeight, 0);
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth > 0) {
            int previousWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Only shrinks, never grows: a parent offering 1200 px with maxWidth 800 gives a spec
            // of 800, while an offer of 600 stays 600.
            if (maxWidth < previousWidth) {
                // Keeping the mode means EXACTLY becomes exactly the cap and AT_MOST becomes at
                // most the cap.
                int mode = MeasureSpec.getMode(widthMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode);
            }
        }

        if (maxHeight > 0) {
            int previousHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (maxHeight < previousHeight) {
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, mode);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
