/*
 * Shows one lineup player row and animates changes to its score. bind stores the cell transition
 * and fills either the locked placeholder or the full player row from the current data. It then
 * colours and sets the score delta and expands, keeps or collapses the scoring breakdown. Attached
 * views sit in a shared queue that a background tick walks every 16 ms. That tick asks the
 * injected animation controller for a state and posts colour, alpha and breakdown updates through
 * the shared handler. During the controller's first phase the breakdown shows the previous data,
 * otherwise the current data.
 */
package com.cylanix.android.entryLineup;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.CylaNixApplication;
import com.cylanix.android.common.ui.textviews.EundBoldTextView;
import com.cylanix.android.common.ui.textviews.EundMediumTextView;
import com.cylanix.android.common.ui.textviews.EundTextView;
import com.cylanix.android.core.lineup.EntryLineupCellData;
import com.cylanix.android.core.lineup.EntryLineupCellTransition;
import com.cylanix.android.live.R;
import com.cylanix.android.ui.AnimationListenerAdapter;
import com.cylanix.android.ui.UIPerf;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Extends {@link FrameLayout} to display a player in the lineup.
 */
public class EntryLineupListItemView extends FrameLayout {
    /**
     * These colours are resolved once in the constructor and pick the delta text colour by sign.
     */
    private final int rulePointsGreenColor;
    private final int rulePointsRedColor;

    View statusIndicator;

    TextView hiddenPlayerTextView;
    
    ImageView playerImage;

    EundBoldTextView positionText;

    EundTextView playerInitialText;

    EundBoldTextView playerSecondName;

    EundMediumTextView scoreFraction;
    EundMediumTextView scoreWhole;

    TextView firstScoreBreakDown;
    TextView secondScoreBreakDown;

    TextView awayTeamScore;
    TextView homeTeamScore;

    TextView timeRemaining;

    RelativeLayout contentView;

    LinearLayout expandedScoringContent;

    TextView salaryTextView;

    TextView ownedTextView;

    LinearLayout scoreDescriptionsLayout;
    LinearLayout scoreValuesLayout;

    TextView scoreDeltaTextView;

    /**
     * This is set by the Dagger call in the constructor, and it must be present before bind or the
     * animation tick reads it.
     */
    @Inject
    EntryLineupAnimationController animationController;

    /**
     * The handler is created without a looper argument, so it posts to the looper of the thread
     * that first initialises this class.
     */
    static Handler handler = new Handler();
    /**
     * This is shared by all instances and read by the background tick, so it is a concurrent queue
     * rather than a plain list.
     */
    static ConcurrentLinkedQueue<EntryLineupListItemView> attachedViews = new ConcurrentLinkedQueue<>();
    static {
        // Schedules this work to be performed at approximately a 60fps tick-rate.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // The fixed rate keeps ticks 16 ms apart from their start times. The scheduler's single
        // thread runs ticks one at a time, for as long as the process lives.
        executor.scheduleAtFixedRate(new AnimationThread(), 0, 16L, TimeUnit.MILLISECONDS);
    }

    // Holds this views data.
    EntryLineupCellTransition cellTransition;

    // Holds the animation state for the cell.
    EntryLineupAnimationController$EntryLineupAnimationState animationState;

    // Initially the score breakdown is collapsed.
    private boolean expanded = false;

    /**
     * Undefined is never chosen by bindListItem, so the first bind always differs from it and
     * applies a style.
     */
    private TimeRemainingState timeRemainingState = TimeRemainingState.Undefined;

    // The runnable to execute when the expand animation ends.
    Runnable endCallback;

    public EntryLineupListItemView(Context context) {
        super(context);

        // Injection happens first so the animation controller exists before anything else can use
        // it.
        CylaNixApplication.get(getContext()).inject(this);

        // Inflating with attachToRoot true adds the layout as a child of this FrameLayout, and
        // ButterKnife then binds the fields from it.
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.entry_lineup_list_item_view,
                this, true));

        rulePointsGreenColor = getResources().getColor(R.color.rule_points_green);
        rulePointsRedColor = getResources().getColor(R.color.rule_points_red);
    }

    /**
     * Once the view is removed from the queue the tick stops posting to it, although runnables
     * already posted may still run.
     */
    @Override
    protected void onDetachedFromWindow() {
        // Remove the view from the collection of attached views so
        // that the animation thread ignores it.
        attachedViews.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Add the view to the collection of the attached views so
        // that the animation thread updates it.
        attachedViews.add(this);
    }

    /**
     * Binds the list item view to the view model.
     * @param cellTransition the current and previous view
     * models.
     * @param transitioning determines if the score breakdown
     * should be expanded
     * @param callback the callback to be executed when the expand animation ends.
     */
    public final void bind(EntryLineupCellTransition cellTransition, boolean transitioning,
                           Runnable callback) {
        // The transition is stored so the background tick can later compute this view's state from
        // it.
        this.cellTransition = cellTransition;
        // The expand animation reads this field when it ends, so a later bind that replaces it
        // changes which callback runs.
        this.endCallback = callback;

        // Bind current view model.
        if (cellTransition.current.locked) {
            bindLockedCell(cellTransition.current);
        } else {
            bindListItem(cellTransition.current);
        }

        // Updates the delta text view.
        if (cellTransition.difference.whole.startsWith("-")) {
            scoreDeltaTextView.setTextColor(rulePointsRedColor);
        } else {
            scoreDeltaTextView.setTextColor(rulePointsGreenColor);
        }
        scoreDeltaTextView.setText(cellTransition.difference.whole + cellTransition.difference.fraction);

        if (transitioning) {
            if (!expanded) {
                // The content is measured to find the full height it will grow to, before its
                // height is forced to 0 for the start of the animation.
                expandedScoringContent.measure(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                final int targetHeight = expandedScoringContent.getMeasuredHeight();
                // Height 0 is set before the view is made visible so it does not flash at full
                // size.
                expandedScoringContent.getLayoutParams().height = 0;

                expandedScoringContent.setVisibility(View.VISIBLE);
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // At the final frame the height switches to WRAP_CONTENT instead of the
                        // measured pixels, so the content can resize later; before that it grows
                        // linearly.
                        expandedScoringContent.getLayoutParams().height = (interpolatedTime == 1) ?
                                ViewGroup.LayoutParams.WRAP_CONTENT :
                                (int) (targetHeight * interpolatedTime);
                        expandedScoringContent.requestLayout();
                    }

                    @Override
                    public boolean willChangeBounds() {
                        return true;
                    }
                };

                animation.setAnimationListener(new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The field is read at the end of the animation rather than the callback
                        // captured at bind time, and a null field skips the call.
                        if (endCallback != null) {
                            endCallback.run();
                        }
                    }
                });
                // Duration is the target height converted to dp and then doubled as milliseconds,
                // e.g. 300 px at density 2.0 gives 150, so the animation lasts 300 ms.
                int duration = (int)(targetHeight / expandedScoringContent.getContext().getResources()
                        .getDisplayMetrics().density);
                animation.setDuration(duration * 2);
                expandedScoringContent.startAnimation(animation);
                // Setting the flag stops later binds of a transitioning cell from restarting the
                // animation.
                expanded = true;
            } else {
                // An already expanded cell just stays at wrap-content height, with no animation
                // and no callback.
                expanded = true;
                expandedScoringContent.getLayoutParams().height =
                        ViewGroup.LayoutParams.WRAP_CONTENT;
                expandedScoringContent.requestLayout();
            }
        } else {
            // Collapsing is immediate and only zeroes the height; the visibility set during
            // expansion is left as it is.
            expanded = false;
            expandedScoringContent.getLayoutParams().height = 0;
            expandedScoringContent.requestLayout();
        }

        // Update views based on the animation state and changes.
        if (animationController.getAnimationState(this.cellTransition).firstPhase &&
                this.cellTransition.previous != null) {
            // Binding the breakdown here shows the correct data immediately, without waiting for
            // the next tick.
            bindScoreBreakDown(this.cellTransition.previous);
        } else {
            bindScoreBreakDown(this.cellTransition.current);
        }
    }

    /**
     * Updates the status view based on the list cell data.
     * @param cellData the model of the cell.
     */
    private void updateStatusBackground(EntryLineupCellData cellData) {
        int colorId;
        // Locked or upcoming takes priority over finished, so a finished but locked cell still
        // shows the lightest grey.
        if (cellData.locked || cellData.upcoming) {
            colorId = R.color.palette_really_light_grey;
        } else if (cellData.finished) {
            colorId = R.color.palette_light_grey;
        } else {
            colorId = R.color.palette_green;
        }

        statusIndicator.setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * Binds the list cell to a locked view.
     * @param cellData the data associated with the view.
     */
    private void bindLockedCell(EntryLineupCellData cellData) {
        // INVISIBLE keeps the content's layout space, so the row keeps its height while only the
        // placeholder text shows.
        contentView.setVisibility(View.INVISIBLE);
        hiddenPlayerTextView.setVisibility(View.VISIBLE);

        // The string resource is used as a format pattern filled with the cell's position.
        hiddenPlayerTextView.setText(String.format(getResources().getString(R.string.lineup_player_unstarted), cellData.position));
        updateStatusBackground(cellData);
    }

    /**
     * Binds the list cell to a populated view
     * with player data.
     * @param cellData the data associated with the
     *                 player.
     */
    private void bindListItem(EntryLineupCellData cellData) {
        // Both layouts are resized to their list lengths before styling, so the styles reach any
        // newly added views.
        setScoreTexts(scoreDescriptionsLayout, cellData.statLines);
        setScoreTexts(scoreValuesLayout, cellData.statValues);

        // The styles are reapplied to every TextView child because views added by setScoreTexts
        // always start with the values style.
        setTextAppearanceAll(scoreDescriptionsLayout,
                R.style.score_break_down_description);
        setTextAppearanceAll(scoreValuesLayout,
                R.style.score_break_down_values);

        // Gravity is reset on each bind, so reused and newly added value views all align right.
        for(int i=0; i < scoreValuesLayout.getChildCount(); i++) {
            if(scoreValuesLayout.getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) scoreValuesLayout.getChildAt(i);
                textView.setGravity(Gravity.RIGHT);
            }
        }

        UIPerf.setTextIfChanged(salaryTextView, cellData.salary);
        UIPerf.setTextIfChanged(ownedTextView, cellData.ownership);
        UIPerf.setTextIfChanged(positionText, cellData.position);
        UIPerf.setTextIfChanged(playerInitialText, cellData.shortName);
        UIPerf.setTextIfChanged(playerSecondName, cellData.lastName);
        UIPerf.setTextIfChanged(homeTeamScore, cellData.opponentLabel);
        UIPerf.setTextIfChanged(awayTeamScore, cellData.teamLabel);

        contentView.setVisibility(View.VISIBLE);
        hiddenPlayerTextView.setVisibility(View.GONE);

        // A null or empty imageUrl falls back to the placeholder without calling Picasso.
        if (cellData.imageUrl != null && !("").equals(cellData.imageUrl)) {
            Picasso
                .with(getContext())
                .load(cellData.imageUrl)
                .placeholder(R.drawable.player_placeholder)
                .error(R.drawable.player_placeholder)
                .into(playerImage);
        } else {
            playerImage.setImageResource(R.drawable.player_placeholder);
        }

        updateStatusBackground(cellData);

        int homeStyleId = R.style.lineup_team_normal;
        int awayStyleId = R.style.lineup_team_bold;

        // By default the away label is bold; a sameTeam cell swaps the bold style to the home
        // label.
        if(cellData.sameTeam) {
            homeStyleId = R.style.lineup_team_bold;
            awayStyleId = R.style.lineup_team_normal;
        }

        homeTeamScore.setTextAppearance(getContext(), homeStyleId);
        awayTeamScore.setTextAppearance(getContext(), awayStyleId);

        // The state is chosen in priority order: finished, then started, then not started.
        TimeRemainingState timeRemainingState;
        if (cellData.finished) {
            timeRemainingState = TimeRemainingState.Final;
        } else if (cellData.started) {
            timeRemainingState = TimeRemainingState.Started;
        } else {
            timeRemainingState = TimeRemainingState.NotStarted;
        }

        // The text style changes only when the state differs from the cached one, which avoids
        // redoing it on every bind.
        if (timeRemainingState != this.timeRemainingState) {
            this.timeRemainingState = timeRemainingState;
            if (timeRemainingState == TimeRemainingState.Final) {
                timeRemaining.setTextAppearance(getContext(), R.style.final_bold);
            } else if (timeRemainingState == TimeRemainingState.Started) {
                timeRemaining.setTextColor(getResources().getColor(R.color.palette_green));
            } else {
                timeRemaining
                        .setTextColor(getResources().getColor(R.color.text_grey));
            }
        }

        if (timeRemainingState == TimeRemainingState.Final) {
            UIPerf.setTextIfChanged(timeRemaining, getResources().getString(
                    R.string.lineup_player_status_final));
        } else if (timeRemainingState == TimeRemainingState.Started) {
            SpannableString spannable = new SpannableString(
                    cellData.playState);

            // playStateLength is the split index into playState and must lie between 0 and its
            // length, or setSpan throws; e.g. "Q3 5:20" with 2 styles "Q3" as the period and "
            // 5:20" as the time.
            spannable.setSpan(new TextAppearanceSpan(getContext(),
                    R.style.game_score_period), 0, cellData.playStateLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The second span covers the rest of the string, from the split index to the end.
            spannable.setSpan(new TextAppearanceSpan(getContext(),
                    R.style.game_score_time_remaining),
                    cellData.playStateLength, spannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            UIPerf.setTextIfChanged(timeRemaining, spannable);
        } else {
            UIPerf.setTextIfChanged(timeRemaining, cellData.playState);
        }
    }

    /**
     * Makes the layout hold exactly one TextView per value, then writes the values in child order
     * and skips children that are not TextViews. For example, 2 views and 4 values adds 2 views,
     * while 5 views and 3 values removes 2 views. An empty list removes every TextView, and values
     * must not be null because size() is called on it.
     */
    private void setScoreTexts(LinearLayout layout, List<String> values) {
        int viewCount = countTextViews(layout);
        int valueCount = values.size();

        // Update the number of text views.
        if (values.size() > countTextViews(layout)) {
            int textViewsToAdd = valueCount - viewCount;
            for (int i=0; i < textViewsToAdd; i += 1) {
                TextView textView = new TextView(getContext());
                // New views get the values style here; bindListItem then reapplies the proper
                // style for each layout.
                textView.setTextAppearance(getContext(), R.style.score_break_down_values);
                layout.addView(textView);
            }
        } else if (values.size() < countTextViews(layout) ) {
            removeTextViews(countTextViews(layout) - values.size(), layout);
        }

        // i counts the values written so far, which is separate from j, the child index, because
        // other kinds of children may sit between the text views.
        int i = 0;
        // Update the layout view.
        for (int j=0; j < layout.getChildCount(); j+=1) {
            if (layout.getChildAt(j) instanceof TextView) {
                if (i < values.size()) {
                    ((TextView) layout.getChildAt(j)).setText(
                            values.get(i));
                    i += 1;
                }
            }
        }
    }

    /**
     * Only direct children are counted, and TextView subclasses count too.
     */
    private static int countTextViews(LinearLayout layout) {
        int count = 0;
        for(int i=0; i < layout.getChildCount(); i++) {
            if(layout.getChildAt(i) instanceof TextView) {
                count++;
            }
        }
        return count;
    }

    /**
     * Removes up to count TextView children, starting with the earliest in child order. For
     * example, count 2 with 5 text views removes the first two, and a count larger than the number
     * present removes them all and stops.
     */
    private static void removeTextViews(int count, LinearLayout layout) {
        List<View> viewsToDelete = new ArrayList<>();
        for (int j=0; j < layout.getChildCount(); j += 1) {
            View view = layout.getChildAt(j);
            if (view instanceof TextView) {
                viewsToDelete.add(view);
            }
        }
        // The candidates are collected first because removing a child while indexing the layout
        // would shift the later indices.
        while(count > 0 && !viewsToDelete.isEmpty()) {
            layout.removeView(viewsToDelete.remove(0));
            count -= 1;
        }
    }

    /**
     * Applies the style to each direct TextView child and leaves other children untouched.
     */
    private void setTextAppearanceAll(LinearLayout layout, int id) {
        for(int i=0; i < layout.getChildCount(); i++) {
            if(layout.getChildAt(i) instanceof TextView) {
                ((TextView) layout.getChildAt(i)).setTextAppearance(getContext(), id);
            }
        }
    }

    /**
     * This is called both from bind and from runnables posted by the tick, and it only sets the
     * two breakdown texts and the two score parts.
     */
    final void bindScoreBreakDown(EntryLineupCellData cellData) {
        UIPerf.setTextIfChanged(firstScoreBreakDown, cellData.firstStat);
        UIPerf.setTextIfChanged(secondScoreBreakDown, cellData.secondStat);
        UIPerf.setTextIfChanged(scoreWhole, cellData.pointsWhole);
        UIPerf.setTextIfChanged(scoreFraction, cellData.pointsFraction);
    }
}
