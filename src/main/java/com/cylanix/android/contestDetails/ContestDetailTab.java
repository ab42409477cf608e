/*
 * Builds a tab label as a TextView that each constructor styles the same way, so tabs look alike
 * whether they are created in code or inflated from XML.
 */
package com.cylanix.android.contestDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylanix.android.live.R;

/**
 * Utility class to create a simple TextView based tab
 */
public class ContestDetailTab
        extends TextView
{
    public ContestDetailTab(Context context) {
        super(context);

        applyStyle();
    }

    public ContestDetailTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyStyle();
    }

    public ContestDetailTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyStyle();
    }

    // Apply our tab style
    private void applyStyle() {
        setGravity(Gravity.CENTER);

        // Converts 14 dp to whole pixels for the current screen; on a density of 2.0 this gives 28
        // px above and below the text.
        int verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                14, getResources().getDisplayMetrics());

        setPadding(0, verticalPadding, 0, verticalPadding);

        // Zero width with weight 1 gives each tab an equal share of a horizontal LinearLayout, so
        // three tabs each get a third.
        setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(getResources().getColor(android.R.color.white));

        setBackgroundResource(R.drawable.tab_background);
    }
}
