/*
 * Presenter-driven banner that shows an HTML announcement on one ellipsized line and expands or
 * collapses to its full height when tapped. The presenter calls showMessage, hideAnnouncement and
 * showNoAnnouncement through AnnouncementPresenterView. The host forwards lifecycle calls through
 * attach, stop and unregister. The expanded flag and collapsedHeight are shared by showMessage,
 * the tap listener, expand and hideIfFitsWidth. The arrow and the tap toggle are removed when the
 * text already fits the width, which is checked on the first size change or at once if the view
 * already has a width.
 */
package com.cylanix.android.announcements;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.CylaNixApplication;
import com.cylanix.android.core.announcement.AnnouncementPresenter;
import com.cylanix.android.core.announcement.AnnouncementPresenterView;
import com.cylanix.android.live.R;

import java.lang.reflect.Method;

import javax.inject.Inject;

public class AnnouncementView extends LinearLayout implements AnnouncementPresenterView {
    /**
     * Whether the text is currently shown at full height; the tap listener reads it to pick
     * between expanding and collapsing.
     */
    boolean expanded = false;
    /**
     * Height of the text view in single-line mode, measured in showMessage and used as the
     * collapsed target and expand start height.
     */
    int collapsedHeight = 0;
    TextView announcementText;
    ImageView arrowImage;
    @Inject
    AnnouncementPresenter presenter;
    private boolean sizeInitialized = false;
    private String currentText = "";

    public AnnouncementView(Context context) {
        this(context, null);
    }

    public AnnouncementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnnouncementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injection runs before inflation, so presenter is already set by the time the presenter
        // can call back into the view.
        CylaNixApplication.get(getContext()).inject(this);
        View layout = LayoutInflater.from(context).inflate(R.layout.announcement_view, this, true);
        ButterKnife.inject(this, layout);
        announcementText.setMovementMethod(LinkMovementMethod.getInstance());
        announcementText.setClickable(true);
        announcementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    final void rotateArrow(float fromDegrees, float toDegrees) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        int pivotXType = RotateAnimation.RELATIVE_TO_SELF;
        int pivotYType = RotateAnimation.RELATIVE_TO_SELF;
        // toDegrees is negated, so rotateArrow(0, 180) turns from 0 to -180 and rotateArrow(-180,
        // 0) turns back from -180 to 0. Fill-after keeps the arrow in its end position between
        // taps.
        RotateAnimation rotation = new RotateAnimation(fromDegrees, -toDegrees, pivotXType, 0.5f, pivotYType, 0.5f);
        rotation.setDuration(240);
        rotation.setFillAfter(true);
        animationSet.addAnimation(rotation);
        arrowImage.startAnimation(animationSet);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit check runs only on the first size change. Later checks happen in showMessage,
        // once a measured width exists.
        if (!this.sizeInitialized) {
            this.sizeInitialized = true;
            hideIfFitsWidth(w);
        }
    }

    /**
     * Measures the text on one line with the text view's size and typeface and compares it to the
     * container width minus cell padding on both sides.
     */
    private void hideIfFitsWidth(float containerWidth) {
        Paint textPaint = new Paint();
        textPaint.setTextSize(announcementText.getTextSize());
        textPaint.setTypeface(announcementText.getTypeface());
        float textWidth = textPaint.measureText(announcementText.getText().toString());
        // For example, at a width of 400 px with 16 px padding, text up to 368 px wide fits. The
        // arrow is then hidden, tapping is disabled and the height is pinned to collapsedHeight.
        if (textWidth <= containerWidth - (getResources().getDimension(R.dimen.cell_padding) * 2.0f)) {
            expanded = false;
            arrowImage.setVisibility(GONE);
            setOnClickListener(null);
            announcementText.getLayoutParams().height = collapsedHeight;
            announcementText.requestLayout();
        }
    }

    @Override
    public final void hideAnnouncement() {
        setVisibility(GONE);
    }

    public final void attach() {
        this.presenter.attachView(this);
    }

    public final void stop() {
        this.presenter.hide();
    }

    public final void unregister() {
        this.presenter.unregister();
    }

    /**
     * The view switches to multi-line at collapsedHeight first, so the animation starts from the
     * collapsed size before growing to the measured full height.
     */
    final void expand() {
        announcementText.setSingleLine(false);
        announcementText.getLayoutParams().height = collapsedHeight;
        announcementText.setEllipsize(null);
        announcementText.requestLayout();
        expanded = true;
        // The start height is 10 px above collapsedHeight. The end height is measured now that
        // single-line mode is off, so it covers every wrapped line.
        announcementText.startAnimation(new AnnouncementView$ExpandAnimation(this, announcementText, collapsedHeight + 10, measureHeight(announcementText)));
        rotateArrow(0, 180);
    }

    // Measures the full content height by invoking the view's protected onMeasure reflectively.
    private static int measureHeight(View view) {
        try {
            Method onMeasure = view.getClass().getDeclaredMethod("onMeasure", new Class[]{Integer.TYPE, Integer.TYPE});
            onMeasure.setAccessible(true);
            // Width is capped at the current width (AT_MOST) and height is unbounded (UNSPECIFIED),
            // so the measured height covers all wrapped lines. getDeclaredMethod only sees
            // onMeasure declared on the runtime class itself; any reflective failure yields -1.
            onMeasure.invoke(view, new Object[]{Integer.valueOf(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.AT_MOST)), Integer.valueOf(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))});
            return view.getMeasuredHeight();
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public final void showMessage(String message) {
        // If the same message arrives again, no relayout or listener reset happens, and the
        // expanded state is kept; only the visibility is set.
        if (!this.currentText.equals(message)) {
            this.currentText = message;
            announcementText.setSingleLine(false);
            announcementText.setText(Html.fromHtml(message));
            arrowImage.setVisibility(VISIBLE);
            OnClickListener toggleListener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AnnouncementView.this.expanded) {
                        AnnouncementView.this.expanded = false;
                        // Collapsing animates from the full measured height down to
                        // collapsedHeight. Single-line mode and end ellipsis are restored only
                        // once the animation ends, so the text is not cut off while it shrinks.
                        Animation animation = new AnnouncementView$ExpandAnimation(AnnouncementView.this, announcementText, measureHeight(announcementText), collapsedHeight);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                announcementText.setSingleLine(true);
                                announcementText.setEllipsize(TextUtils.TruncateAt.END);
                            }
                        });
                        announcementText.startAnimation(animation);
                        rotateArrow(-180.0f, 0.0f);
                        return;
                    }
                    AnnouncementView.this.expand();
                }
            };
            // The listener is set on both the container and the text view, because the text view
            // is clickable and would otherwise take taps meant for the toggle.
            setOnClickListener(toggleListener);
            announcementText.setOnClickListener(toggleListener);
            // Single-line mode is set before measuring, so collapsedHeight is the height of one
            // line.
            announcementText.setSingleLine(true);
            this.collapsedHeight = measureHeight(announcementText);
            // Before the first layout the measured width is 0; in that case onSizeChanged does the
            // fit check later.
            if (getMeasuredWidth() > 0) {
                hideIfFitsWidth(getMeasuredWidth());
            }
        }
        setVisibility(VISIBLE);
    }

    @Override
    public final void showNoAnnouncement() {
        setVisibility(GONE);
    }
}
