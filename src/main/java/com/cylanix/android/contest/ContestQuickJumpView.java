/*
 * Draws an up- or down-pointing arrow badge with a rank ordinal and a score text, and acts as a
 * shortcut that scrolls a ListView. show formats the labels, picks the fill colour and click
 * action, fades the badge in and reschedules a ContestQuickJumpRunnable to call fadeOut four
 * seconds after the latest show. onSizeChanged builds both arrow paths and the text width limit,
 * and measureText shrinks each label to fit its half. onDraw paints the arrow chosen by state,
 * both labels and a divider line.
 */
package com.cylanix.android.contest;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ListView;

import com.cylanix.android.common.ui.textviews.Eund;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.live.R;

/**
 * Arrow-shaped badge shown over a list. It shows an ordinal on the left and a score on the
 * right, and a tap scrolls the list. It stays invisible until show().
 */
public class ContestQuickJumpView extends View
{
    private Paint linePaint;
    private Paint leftTextPaint;
    private Paint rightTextPaint;
    private Paint fillPaint;

    /**
     * Index 0 is the up arrow and index 1 the down arrow, both rebuilt in onSizeChanged.
     */
    private Path[] arrowPaths = new Path[2]; // which arrow to draw

    QuickJumpData quickJumpData;
    private String leftLabel = "";
    private String rightLabel = "";

    private ContestQuickJumpRunnable hideRunnable;
    private Handler handler;

    private static AlphaAnimation fadeInAnimation;

    private int textSize;
    private int textPadding;
    private int textHeight;
    private int linePadding;
    private int maxTextWidth;
    private int centerX;
    private int quarterWidth;
    private int halfBandHeight;
    /**
     * Vertical shift of the text band for each arrow: the up arrow's band starts below its point,
     * the down arrow's at the top.
     */
    private int[] offsets = new int[2];
    /**
     * Arrow index read from the quickJumpState attribute. onDraw uses it to index arrowPaths and
     * offsets, so only 0 and 1 are valid.
     */
    private int state;

    public ContestQuickJumpView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ContestQuickJumpView, 0, 0);
        state = attributes.getInteger(R.styleable.ContestQuickJumpView_quickJumpState, 0);
        setVisibility(INVISIBLE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setShadowLayer(5.0f, 2.0f, 1.0f, getResources().getColor(R.color.palette_dark_grey));
        // The fill paint's shadow layer needs a software layer to render under the arrow shape on
        // hardware-accelerated views.
        setLayerType(LAYER_TYPE_SOFTWARE, fillPaint);

        linePaint = new Paint();
        linePaint.setColor(0xAAFFFFFF);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.quick_jump_line_width));

        textSize = getResources().getDimensionPixelSize(R.dimen.quick_jump_text_size);
        textPadding = getResources().getDimensionPixelOffset(R.dimen.quick_jump_text_padding);
        linePadding = getResources().getDimensionPixelOffset(R.dimen.quick_jump_line_padding);

        leftTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftTextPaint.setColor(getResources().getColor(android.R.color.white));
        leftTextPaint.setTextAlign(Paint.Align.CENTER);
        leftTextPaint.setTypeface(Eund.getMedium());
        leftTextPaint.setTextSize(textSize);

        rightTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightTextPaint.setColor(getResources().getColor(android.R.color.white));
        rightTextPaint.setTextAlign(Paint.Align.CENTER);
        rightTextPaint.setTypeface(Eund.getRegular());
        rightTextPaint.setTextSize(textSize);

        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(500L); // ms

        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(300L); // ms
        fadeOutAnimation.setStartOffset(4000L); // ms
        fadeOutAnimation.setFillAfter(true);

        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(fadeInAnimation);
        animation.addAnimation(fadeOutAnimation);
        animation.setFillAfter(true);

        // Main-looper handler, so the delayed hide runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        hideRunnable = new ContestQuickJumpRunnable(this);
    }

    public final void hide()
    {
        clearAnimation();
        setVisibility(INVISIBLE);
    }

    /**
     * Fades from the current alpha over 300 ms only while the badge is visible, and sets it GONE
     * in every case.
     */
    public final void fadeOut()
    {
        if (getVisibility() == VISIBLE)
        {
            clearAnimation();
            AlphaAnimation fadeOutAnimation = new AlphaAnimation(getAlpha(), 0.0f);
            fadeOutAnimation.setDuration(300L); // ms
            fadeOutAnimation.setFillAfter(true);
            startAnimation(fadeOutAnimation);
        }
        setVisibility(GONE);
    }

    public final void show(QuickJumpData data, final ListView listView)
    {
        // Compared by identity: passing the same QuickJumpData object again keeps the labels,
        // colour and click listener, and only re-measures and extends the display time.
        if (quickJumpData != data)
        {
            quickJumpData = data;
            leftLabel = CylaNixNumberFormatter.formatOrdinal(quickJumpData.rank);
            rightLabel = quickJumpData.scoreText;

            setColorForKind(quickJumpData.label);
            invalidate();
            requestLayout();
            setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // position 1 jumps to the top row.
                    if (quickJumpData.position == 1)
                    {
                        listView.setSelection(0);
                        // If the list is still scrolled after selecting row 0, it is moved by half
                        // the badge's height.
                        if (listView.getScrollY() != 0)
                        {
                            listView.scrollBy(0, ContestQuickJumpView.this.getHeight() / 2);
                        }
                    }
                    else
                    {
                        // Places the target row's top at half the list height minus the first
                        // visible child's height, so a 1000 px list with 120 px rows puts it 380
                        // px from the top. The list needs at least one visible child.
                        listView.setSelectionFromTop(quickJumpData.position, listView.getHeight() / 2 - listView.getChildAt(0)
                                .getHeight());
                    }
                }
            });
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
        {
            // reapply the fill colour for unchanged data below API 16
            setColorForKind(quickJumpData.label);
        }

        measureText();
        // A hidden badge fades in. A visible one instead cancels its pending hide, so the post
        // below moves the fade-out to four seconds after this call: a repeat show at 3 s moves it
        // from 4 s to 7 s.
        if (getVisibility() != VISIBLE)
        {
            startAnimation(fadeInAnimation);
            setVisibility(VISIBLE);
        }
        else
        {
            handler.removeCallbacks(hideRunnable); // Reset the handler to run a bit later
        }
        handler.postDelayed(hideRunnable, 4000L); // ms
    }

    /**
     * Switches on the label string. 'top', 'lastPrize' and 'user' each set a fill colour, any
     * other label keeps the previous colour, and a null label throws.
     */
    private void setColorForKind(String jumpLabel)
    {
        switch (jumpLabel)
        {
            case "top":
                fillPaint.setColor(getResources().getColor(R.color.background_black));
                break;
            case "lastPrize":
                fillPaint.setColor(getResources().getColor(R.color.palette_green));
                break;
            case "user":
                fillPaint.setColor(getResources().getColor(R.color.jumper_blue));
                break;
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        quarterWidth = width / 4;
        int bandHeight = height * 70 / 100;
        halfBandHeight = bandHeight / 2;
        int hole = height * 28 / 100; // arrow point, top and bottom

        centerX = width / 2;

        // Each row lists five x, y corners. For a 400 x 100 view (hole 28, bandHeight 70), up is
        // (0,28) (200,0) (400,28) (400,98) (0,98), a point above a band from 28 to 98. Down is a
        // band from 0 to 70 with its point at (200,98).
        int[][] points = new int[][] {
                {0, hole, centerX, 0, width, hole, width, hole + bandHeight, 0, hole + bandHeight}, // up
                {0, bandHeight, centerX, bandHeight + hole, width, bandHeight, width, 0, 0, 0}  // down
        };

        for (int j = 0; j <= 1; ++j)
        {
            int[] point = points[j];
            arrowPaths[j] = new Path();
            arrowPaths[j].moveTo(point[0], point[1]);
            arrowPaths[j].lineTo(point[2], point[3]);
            arrowPaths[j].lineTo(point[4], point[5]);
            arrowPaths[j].lineTo(point[6], point[7]);
            arrowPaths[j].lineTo(point[8], point[9]);
            arrowPaths[j].lineTo(point[0], point[1]);
            arrowPaths[j].close();
        }

        // The up arrow's band begins at hole, so its text centre moves down by hole; the down
        // arrow's band begins at 0.
        offsets[0] = hole;
        offsets[1] = 0;
        // Each label gets half the width minus padding on both sides, for example 200 - 2 ×
        // textPadding for a 400 px view.
        maxTextWidth = width / 2 - textPadding * 2;
        // Measured again here because measureText does nothing until maxTextWidth is positive,
        // which is first true once a size is known.
        measureText();
    }

    private void measureText()
    {
        // Both labels start at the dimension text size and shrink independently, one pixel at a
        // time, until they fit maxTextWidth or reach 0.
        int leftTextSize = textSize;
        int rightTextSize = textSize;

        if (maxTextWidth > 0)
        {
            // Adjust the size to fit so the text doesn't cross over into half the width
            if (leftLabel != null)
            {
                leftTextPaint.setTextSize(leftTextSize);
                while (leftTextSize > 0 && leftTextPaint.measureText(leftLabel) > maxTextWidth)
                {
                    leftTextPaint.setTextSize(--leftTextSize);
                }
            }

            if (rightLabel != null)
            {
                rightTextPaint.setTextSize(rightTextSize);
                while (rightTextSize > 0 && rightTextPaint.measureText(rightLabel) > maxTextWidth)
                {
                    rightTextPaint.setTextSize(--rightTextSize);
                }
            }

            // textHeight is half the measured height of whichever label kept the larger size, or
            // the left label on a tie. onDraw uses it to centre the text and size the divider.
            Paint textPaint = (rightTextSize > leftTextSize) ? rightTextPaint : leftTextPaint;
            String text = (rightTextSize > leftTextSize) ? rightLabel : leftLabel;
            if (text != null)
            {
                Rect bounds = new Rect();
                textPaint.getTextBounds(text, 0, text.length(), bounds);
                textHeight = (int) Math.floor((bounds.bottom - bounds.top) * 0.5f);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // With halfBandHeight 35, textHeight 10, linePadding 4 and the up arrow's offset 28, the
        // divider runs from y 49 to 77. The text baseline sits at 73, half a text height below the
        // band centre at 63.
        int line1 = halfBandHeight - textHeight - linePadding + offsets[state];
        int line2 = halfBandHeight + textHeight + linePadding + offsets[state];
        int textY = halfBandHeight + textHeight + offsets[state];

        canvas.drawPath(arrowPaths[state], fillPaint);
        canvas.drawLine(centerX, line1, centerX, line2, linePaint);
        // Labels are centred at one and three quarters of the width because both text paints use
        // centre alignment.
        canvas.drawText(leftLabel, quarterWidth, textY, leftTextPaint);
        canvas.drawText(rightLabel, quarterWidth * 3, textY, rightTextPaint);
    }
}
