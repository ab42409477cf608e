/*
 * Shows three dots whose opacity pulses in turn, with all instances sharing one paint, one set of
 * dot positions and three animators held in static fields. start adds the view's weak reference to
 * a shared queue and, for the first active view, schedules a 16 ms loop on a background thread and
 * starts the animators. Each tick of the loop asks every live view to redraw and drops references
 * whose views were collected. stop removes the view and, once the queue is empty, cancels the loop
 * and animators. onDraw reads each animator's current value as the alpha of one dot.
 */
package com.cylanix.android.common.ui.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cylanix.android.core.Log;
import com.cylanix.android.live.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A view that animates three pulsing dots.
 */
public class ProgressView extends View {

    /**
     * Static geometry shared by every instance, set by whichever instance last received
     * onSizeChanged.
     */
    private static float radius;
    private static float centerY;
    private static float centerX;
    private static float leftX;
    private static float rightX;
    /**
     * Shared paint whose alpha onDraw overwrites before each dot.
     */
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A loop to perform animations on ProgressView instances.
     */
    private static class ProgressAnimationLoop implements Runnable {
        /**
         * Runs on the scheduler thread, so it uses postInvalidate, which may be called off the UI
         * thread.
         */
        @Override
        public void run() {
            final List<WeakReference<ProgressView>> dereferenced = new ArrayList<>();

            for (final WeakReference<ProgressView> viewRef : views) {
                final ProgressView view = viewRef.get();
                if (view != null) {
                    view.postInvalidate();
                } else {
                    // Cleared references are collected and removed after the loop rather than
                    // during iteration.
                    dereferenced.add(viewRef);
                }
            }

            views.removeAll(dereferenced);
        }
    }

    /**
     * Concurrent queue because the UI thread calls start and stop while the scheduler thread
     * iterates it.
     */
    static final Queue<WeakReference<ProgressView>> views = new ConcurrentLinkedQueue<>();

    /**
     * Non-null while the loop is scheduled, which keeps start from scheduling a second loop.
     */
    private static ScheduledFuture animationTask = null;
    private static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Alpha range: dots fade between 32 and fully opaque 255.
     */
    private static final ValueAnimator dot1Animator = ValueAnimator.ofInt(32, 255);
    private static final ValueAnimator dot2Animator = ValueAnimator.ofInt(32, 255);
    private static final ValueAnimator dot3Animator = ValueAnimator.ofInt(32, 255);

    /**
     * Only the first instance's init configures the shared paint and animators, using that
     * instance's context for the colour.
     */
    private static boolean setupPending = true;

    /**
     * One reference object per view, because WeakReference keeps Object's identity equals and
     * contains and remove must find this exact instance.
     */
    private WeakReference<ProgressView> selfRef = new WeakReference<>(this);

    private String debugTag;

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    @Override
    public String toString() {
        return "ProgressView{" +
                "debugTag='" + debugTag + '\'' +
                '}';
    }

    private void init() {
        if (setupPending) {
            paint.setStyle(Paint.Style.FILL);

            paint.setColor(getContext().getResources().getColor(R.color.palette_green));

            // Start delays of 0, 150 and 300 ms offset the three pulses so the dots light up in
            // sequence.
            dot2Animator.setStartDelay(150);
            dot3Animator.setStartDelay(300);

            configureAnimator(dot1Animator);
            configureAnimator(dot2Animator);
            configureAnimator(dot3Animator);

            setupPending = false;
        }
    }

    private static void configureAnimator(ValueAnimator animator) {
        // 500 ms per direction with reverse repeat gives a 1 second fade-up-and-down cycle that
        // never ends.
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
    }

    /**
     * Begin invalidating the view for animation updates.
     */
    public final void start(String debugTag) {
        this.debugTag = debugTag;
        // Calling start again on a registered view only updates debugTag.
        if (!views.contains(selfRef))  {
            views.add(selfRef);
            // The log message is built but never emitted.
            Log.getLogger();
            toString();
            new StringBuilder("Started [").append(views.size()).append(" active]");
            if (animationTask == null) {
                animationTask = scheduler.scheduleAtFixedRate(new ProgressAnimationLoop(), 0, 16, TimeUnit.MILLISECONDS); // ~60 FPS
                dot1Animator.start();
                dot2Animator.start();
                dot3Animator.start();
            }
        }
    }

    /**
     * Stop invalidating the view for animation updates.
     */
    public final void stop() {
        views.remove(selfRef);
        // The log message is built but never emitted.
        Log.getLogger();
        toString();
        new StringBuilder("Stopped [").append(views.size()).append(" active]");
        // Only the stop that empties the queue halts the shared loop and animators.
        if (views.isEmpty() && animationTask != null) {
            // true lets the cancel interrupt a tick that is already running.
            animationTask.cancel(true);
            animationTask = null;
            dot1Animator.cancel();
            dot2Animator.cancel();
            dot3Animator.cancel();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // For example, w = 80 gives radius 10, gap ≈ 6.67, centerX 40, leftX ≈ 13.33 and rightX ≈
        // 66.67.
        radius  = (w / 4.0f) / 2.0f;
        // gap is one third of a quarter of the width, the space between neighbouring dots.
        float gap = (w / 4.0f) / 3.0f;

        // Integer division: an odd height of 25 puts centerY at 12.
        centerY = h / 2;
        centerX = w / 2;
        leftX   = (w / 2) - (radius * 2) - gap;
        rightX  = (w / 2) + (radius * 2) + gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired width is the suggested minimum plus horizontal padding.
        int desiredWidth = getSuggestedMinimumWidth();
        desiredWidth += getPaddingLeft();
        desiredWidth += getPaddingRight();

        int width = resolveSizeAndState(desiredWidth, widthMeasureSpec, 1);
        // getSize strips the state bits from width, and that size becomes the desired height so
        // the view tends to be square.
        int height = resolveSizeAndState(MeasureSpec.getSize(width), heightMeasureSpec, 0);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn unless the view is VISIBLE, though the shared loop keeps invalidating
        // it while registered.
        if (getVisibility() == VISIBLE) { // all 3 dots
            paint.setAlpha((int) ProgressView.dot1Animator.getAnimatedValue());
            canvas.drawCircle(leftX, centerY, ProgressView.radius, ProgressView.paint);

            paint.setAlpha((int) ProgressView.dot2Animator.getAnimatedValue());
            canvas.drawCircle(centerX, centerY, ProgressView.radius, ProgressView.paint);

            paint.setAlpha((int) ProgressView.dot3Animator.getAnimatedValue());
            canvas.drawCircle(rightX, centerY, ProgressView.radius, ProgressView.paint);
        }
    }
}
