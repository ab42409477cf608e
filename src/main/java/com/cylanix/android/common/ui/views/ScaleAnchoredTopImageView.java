package com.cylanix.android.common.ui.views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleAnchoredTopImageView extends ImageView {

    public ScaleAnchoredTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The image matrix set in setFrame is only applied under the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    public ScaleAnchoredTopImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Nothing to scale until an image has been set
        if (getDrawable() != null) {
            Matrix matrix = getImageMatrix();
            // Fits the image to the new frame's width. Pivoting at 0,0 keeps the top edge fixed, so
            // extra height is cut at the bottom. For example, width 1080 over intrinsic width 540
            // gives scale 2.
            float scale = (float) (r - l) / (float) getDrawable().getIntrinsicWidth();
            matrix.setScale(scale, scale, 0, 0);
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }
}
