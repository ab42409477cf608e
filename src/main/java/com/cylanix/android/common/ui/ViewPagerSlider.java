/*
 * Draws one filled green bar, one segment wide, that slides across the view to follow a pager's
 * scroll. setScrollPosition stores the page index and fraction and recomputes the bar's x offset.
 * onSizeChanged divides the width into segmentCount equal segments and also recomputes the offset,
 * so the bar stays correct after either event. onDraw only paints the rectangle at the stored
 * offset.
 */
package com.cylanix.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cylanix.android.live.R;

public class ViewPagerSlider extends View {

    /**
     * Used as an integer divisor in onSizeChanged, so it must be non-zero there.
     */
    private int segmentCount = 3;
    private int segmentWidth;
    private int height;

    private int position;
    private float positionOffset;
    private float offset;

    private Paint paint;

    public ViewPagerSlider(Context context) {
        super(context);
        initPaint(context);
    }

    public ViewPagerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewPagerSlider, 0, 0);

        // Falls back to 3 when the layout doesn't set segmentCount.
        segmentCount = attributes.getInteger(R.styleable.ViewPagerSlider_segmentCount, 3);

        initPaint(context);
    }

    public ViewPagerSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    /**
     * position is the page index and positionOffset is the fraction of the way to the next page.
     */
    public final void setScrollPosition(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        updateOffset();
        invalidate();
    }

    private void updateOffset() {
        // For example, with segmentWidth 100, position 1 and positionOffset 0.5, offset is 150 and
        // the bar spans x 150 to 250.
        this.offset = (this.position + this.positionOffset) * segmentWidth;
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.palette_green));
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(offset, 0, offset+segmentWidth, height, paint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        // Integer division: a width of 320 with 3 segments gives 106, leaving 2 pixels unused at
        // the right.
        segmentWidth = width / segmentCount;
        this.height = height;
        updateOffset();
    }

    public final void setSegmentCount(int segmentCount) {
        // segmentWidth is derived only in onSizeChanged, so a new count changes the bar width only
        // after the next size change.
        this.segmentCount = segmentCount;
        invalidate();
    }
}
