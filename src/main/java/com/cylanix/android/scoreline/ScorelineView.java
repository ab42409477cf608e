/*
 * Custom view that draws a ScorelineParams. dotRadius, set from 4dp, governs the line's inset, the
 * tick height, the measured height and the text offsets. setParams stores the params and calls
 * invalidate; onDraw maps each 0..1 position onto the inset line and then places the three score
 * labels.
 */
package com.cylanix.android.scoreline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cylanix.android.core.ScorelineParams;
import com.cylanix.android.live.R;

/**
 * A horizontal line from the last rank (left) to the first (right), with a tick at the last
 * winning rank, a dot per entry (green when winning) and the lowest, last winning and top scores
 * under it. Shows only the line until params are set.
 */
public class ScorelineView extends View {

    /**
     * Null until setParams is called; until then onDraw draws only the base line.
     */
    ScorelineParams params;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint winningPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 4dp in pixels. It insets the line ends, and doubled it gives the tick's half-height and the
     * line's distance from the top padding.
     */
    private final float dotRadius;

    public ScorelineView(Context context) {
        this(context, null);
    }

    public ScorelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScorelineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        linePaint.setColor(getResources().getColor(R.color.divider_grey));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        winningPaint.setColor(getResources().getColor(R.color.palette_green));
        // The tick is twice as thick as the base line, so this must run after linePaint's width is
        // set.
        winningPaint.setStrokeWidth(linePaint.getStrokeWidth() * 2);
        textPaint.setColor(getResources().getColor(R.color.text_grey));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    /**
     * Same as setParams.
     */
    public final void bind(ScorelineParams params) {
        setParams(params);
    }

    public final void setParams(ScorelineParams params) {
        this.params = params;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for the full tick (four dot radii) and two text rows. For example, dotRadius
        // 8px and text size 26px give 84px, plus the padding.
        int height = (int) (dotRadius * 4 + textPaint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line is inset by dotRadius at both ends, so dots at positions 0 and 1 are not
        // clipped.
        float left = getPaddingLeft() + dotRadius;
        float right = getWidth() - getPaddingRight() - dotRadius;
        float lineY = getPaddingTop() + dotRadius * 2;
        canvas.drawLine(left, lineY, right, lineY, linePaint);
        if (params == null) {
            return;
        }

        // Maps 0..1 onto the inset line: left 8, right 408 and position 0.5 give x = 208.
        float winningX = left + (right - left) * params.winningPosition;
        canvas.drawLine(winningX, lineY - dotRadius * 2, winningX, lineY + dotRadius * 2, winningPaint);

        for (Float position : params.entryPositions) {
            // Entries at or to the right of the tick take the tick's green, and the rest take the
            // grey text colour; an entry exactly at winningPosition counts as winning.
            entryPaint.setColor(position >= params.winningPosition ? winningPaint.getColor() : textPaint.getColor());
            canvas.drawCircle(left + (right - left) * position, lineY, dotRadius, entryPaint);
        }

        // The lowest and top scores sit one text row below the tick, aligned to the left and right
        // padding; the winning score goes one row lower, centred on the tick.
        float textY = lineY + dotRadius * 2 + textPaint.getTextSize();
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(params.lowestScore.toString(), getPaddingLeft(), textY, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(params.topScore.toString(), getWidth() - getPaddingRight(), textY, textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(params.winningScore.toString(), winningX, textY + textPaint.getTextSize(), textPaint);
    }
}
