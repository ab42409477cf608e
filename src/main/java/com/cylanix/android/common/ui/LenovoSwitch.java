/*
 * Makes a Switch use the app's own thumb and track drawables, applied from every constructor.
 */
package com.cylanix.android.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Switch;

import com.cylanix.android.live.R;

public class LenovoSwitch extends Switch {

    public LenovoSwitch(Context context) {
        super(context);
        applyCustomDrawables();
    }

    public LenovoSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomDrawables();
    }

    public LenovoSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomDrawables();
    }

    @SuppressLint("NewApi")
    private void applyCustomDrawables() {
        // setThumbResource and setTrackResource exist only from API 16, hence the check and the
        // NewApi suppression; older devices keep the platform look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.setThumbResource(R.drawable.cylanix_switch_inner_holo_dark);
            this.setTrackResource(R.drawable.cylanix_switch_bg_holo_dark);
        }
    }
}
