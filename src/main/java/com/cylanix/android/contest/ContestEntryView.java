/*
 * Renders one contest standings row and keeps it animated. setDelta stores the delta and picks the
 * loading, error, upcoming or live layout. A single background scheduler shared by every instance
 * polls all attached views every 16 ms. For each view it asks the injected EntryStateAnimator for
 * the animation state of that view's delta and, when the state has changed, posts the visual
 * changes through the view's handler. bindEntry, updateEntry and updateScore write data into the
 * child views for both paths.
 */
package com.cylanix.android.contest;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.CylaNixApplication;
import com.cylanix.android.common.ui.playerScore.PlayerScoreView;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.common.ui.textviews.Eund;
import com.cylanix.android.core.DecimalString;
import com.cylanix.android.core.Log;
import com.cylanix.android.live.R;
import com.cylanix.android.ui.UIPerf;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ContestEntryView extends RelativeLayout
{
    private static final String TAG = ContestEntryView.class.getSimpleName();
    /**
     * Written by setDelta and read by the scheduler thread. The scheduler skips the view while
     * this is null, that is, before the first setDelta.
     */
    ContestEntryCellDelta delta;
    /**
     * Last state handed to the main thread. A new state is posted only when it is not equal to
     * this one, so an unchanging state costs no UI work.
     */
    EntryAnimationState animationState;

    CircleImageView playerAvatar;

    ProgressView progress;

    PlayerScoreView playerScoreView;

    TextView playerName;

    TextView prizeDescription;

    TextView rank;

    RelativeLayout content;

    View error;

    @Inject
    EntryStateAnimator stateAnimator;

    public ContestEntryView(Context context)
    {
        super(context);
        init(context);
    }

    public ContestEntryView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ContestEntryView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Views currently attached to a window. It is a concurrent queue because the scheduler
     * iterates it while attach and detach add and remove views.
     */
    static ConcurrentLinkedQueue<ContestEntryView> attachedViews = new ConcurrentLinkedQueue<>();

    ImageView trophy;
    /**
     * Bound to the constructing thread's looper. The scheduler posts every UI change through it
     * because views may only be touched on that thread.
     */
    Handler handler = new Handler();

    static
    {
        // One thread, created when the class is first initialised, serves every instance.
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        Runnable periodicUpdate = new Runnable()
        {
            @Override
            public void run()
            {
                for (final ContestEntryView view : attachedViews)
                {
                    try
                    {
                        if (view.delta != null)
                        {
                            final EntryAnimationState state = view.stateAnimator.getAnimationState(view.delta);
                            // The state is cached on the scheduler thread before the posted
                            // runnable runs, so the next tick does not post the same state again.
                            if (!state.equals(view.animationState))
                            {
                                view.animationState = state;
                                Runnable updateView = new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Plain white uses the list item background drawable
                                        // instead of a flat colour; any other colour is set
                                        // directly.
                                        if (state.backgroundColor == Color.WHITE)
                                            view.content.setBackgroundResource(R.drawable.list_item_background_white);
                                        else
                                            view.content.setBackgroundColor(state.backgroundColor);
                                        view.content.setAlpha(state.contentAlpha);
                                        view.playerScoreView.wholeNumberTextView.setAlpha(state.scoreAlpha);
                                        view.playerScoreView.fractionNumberTextView.setAlpha(state.scoreAlpha);
                                        view.playerScoreView.periodsRemainProgressBar.setAlpha(state.pprAlpha);
                                        view.playerScoreView.scoreDeltaTextView.setAlpha(state.scoreDeltaAlpha);
                                        // An upcoming entry is rebound in full, which also hides
                                        // the score, while a live one gets only the changed fields
                                        // and its score. A null dataToShow changes only alpha and
                                        // background.
                                        if (state.dataToShow != null)
                                        {
                                            if (state.dataToShow.isUpcoming)
                                            {
                                                view.bindEntry(state.dataToShow);
                                            }
                                            else
                                            {
                                                view.updateEntry(state.dataToShow);
                                                view.updateScore(state.dataToShow);
                                            }
                                        }
                                    }
                                };
                                view.handler.post(updateView);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        Log.getLogger();
                    }
                }
            }
        };
        scheduledExecutorService.scheduleAtFixedRate(periodicUpdate, 0, 16, TimeUnit.MILLISECONDS);
    }

    private void init(Context context)
    {
        // Injection must precede any use of stateAnimator. ButterKnife then binds the child fields
        // from the layout inflated into this view, so both steps finish before setDelta can run.
        CylaNixApplication.get(this.getContext()).inject(this);

        ButterKnife.inject(this, View.inflate(context, R.layout.contest_entry, this));
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Removed first so the scheduler stops posting updates for a view that is leaving the
        // window.
        attachedViews.remove(this);
        progress.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Added after super so polling begins only once the view is attached.
        attachedViews.add(this);
    }

    /**
     * Requires a non-null delta. Any delta other than the two sentinels must also have a non-null
     * first.
     */
    public final void setDelta(ContestEntryCellDelta delta)
    {
        this.delta = delta;
        if (delta == ContestEntryCellDelta.IN_PROGRESS)
        {
            progress.setVisibility(View.VISIBLE);
            progress.start("ContestEntry");
            error.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
        }
        else if (delta == ContestEntryCellDelta.IN_ERROR)
        {
            error.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            progress.stop();
        }
        else if (this.delta.first.isUpcoming)
        {
            bindEntry(this.delta.first);
        }
        else
        {
            content.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            progress.stop();
            // Live entries show the data the animator selects for this delta, which need not be
            // first. Alpha and background are left to the scheduler.
            EntryAnimationState state = stateAnimator.getAnimationState(delta);
            updateEntry(state.dataToShow);
            updateScore(state.dataToShow);
        }
    }

    /**
     * Shows an upcoming entry: the row is disabled and the trophy and score are hidden.
     * updateEntry and updateScore undo this if the same row later receives a live entry.
     */
    private void bindEntry(ContestEntryCellData data)
    {
        content.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        progress.stop();
        setEnabled(false);
        playerName.setText(data.username);
        playerName.setTextAppearance(getContext(),
                                     data.isThisUser ? R.style.text_local_user_entry : R.style.text_other_user_entry);
        playerName.setTypeface(Eund.getMedium());
        playerName.setTypeface(data.isThisUser ? Eund.getBold() : Eund.getMedium());
        playerName.setPadding(0, 0, 0, 0);
        trophy.setVisibility(View.GONE);
        // Uses generatedRank and a fixed green background, not the RankUtil colour used for live
        // entries.
        rank.setText(data.generatedRank);
        rank.setBackgroundResource(R.color.palette_green);
        playerScoreView.setVisibility(View.GONE);

        // A null or empty avatarUri shows the placeholder at once. Otherwise Picasso loads into
        // the avatar and shows the placeholder while loading and on failure.
        if (data.avatarUri != null && !"".equals(data.avatarUri))
        {
            Picasso.with(getContext()).load(data.avatarUri).placeholder(R.drawable.placeholder_avatar).error(R.drawable.placeholder_avatar)
                    .into(playerAvatar);
        }
        else
        {
            playerAvatar.setImageResource(R.drawable.placeholder_avatar);
        }
    }

    final void updateEntry(ContestEntryCellData data)
    {
        // Undoes what bindEntry does to a row that showed an upcoming entry before.
        setEnabled(true);
        // INVISIBLE rather than GONE keeps the trophy's space in the layout.
        trophy.setVisibility(data.trophy ? View.VISIBLE : View.INVISIBLE);
        // Each block compares the shown text with the new value and skips the setters when they
        // match, since scheduler posts may arrive as often as every tick. A name change also
        // restyles the rank, because RankUtil derives the rank style from the entry.
        if (!playerName.getText().toString().equals(data.username))
        {
            playerName.setText(data.username);
            playerName.setTextAppearance(getContext(),
                                         data.isThisUser ? R.style.text_local_user_entry : R.style.text_other_user_entry);
            playerName.setTypeface(data.isThisUser ? Eund.getBold() : Eund.getMedium());
            rank.setTextAppearance(getContext(), RankUtil.getRankStyle(data));
            rank.setBackgroundResource(RankUtil.getRankColor(data));
        }

        if (!prizeDescription.getText().toString().equals(data.prizeText))
        {
            prizeDescription.setText(data.prizeText);
            prizeDescription.setTextAppearance(getContext(),
                                               data.wonPrize ? R.style.text_prize : R.style.text_no_prize);
        }

        if (!rank.getText().toString().equals(data.rank))
        {
            rank.setText(data.rank);
            rank.setBackgroundResource(RankUtil.getRankColor(data));
            rank.setTextAppearance(getContext(), RankUtil.getRankStyle(data));
        }

        if (data.avatarUri != null && !"".equals(data.avatarUri))
        {
            Picasso.with(getContext()).load(data.avatarUri).placeholder(R.drawable.placeholder_avatar).error(R.drawable.placeholder_avatar)
                    .into(playerAvatar);
        }
        else
        {
            playerAvatar.setImageResource(R.drawable.placeholder_avatar);
        }

        playerScoreView.setPeriodProgress(data.pprPercentage);
    }

    final void updateScore(ContestEntryCellData data)
    {
        // Made visible here because bindEntry hides the score for upcoming entries.
        playerScoreView.setVisibility(View.VISIBLE);
        // The setters run only when the shown text differs from the new whole or fraction part.
        if (!playerScoreView.wholeNumberTextView.getText().equals(data.score.whole))
            playerScoreView.setWholeNumber(data.score.whole);

        if (!playerScoreView.fractionNumberTextView.getText().equals(data.score.fraction))
            playerScoreView.setFractionNumber(data.score.fraction);

        playerScoreView.setTextStyles(data.isThisUser, false);

        DecimalString scoreDelta = data.scoreDelta;
        // The sign is read from whole only. A value containing "+" is green; any other value
        // is red.
        if (scoreDelta.whole.contains("+"))
            playerScoreView.scoreDeltaTextView.setTextColor(playerScoreView.getResources().getColor(R.color.palette_green));
        else
            playerScoreView.scoreDeltaTextView.setTextColor(playerScoreView.getResources().getColor(R.color.rule_points_red));
        UIPerf.setTextIfChanged(playerScoreView.scoreDeltaTextView, scoreDelta.toString());
    }
}
