/*
 * Compound score widget that inflates its layout and binds its children. It shows a score as
 * separate whole and fraction texts, a period progress bar and a delta text that starts fully
 * transparent. The constructor picks the light or dark progress drawable from the darkProgress
 * attribute. setTextStyles picks text appearances from a bit mask of its two flags and skips the
 * work when the mask is unchanged.
 */
package com.cylanix.android.common.ui.playerScore;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cylanix.android.common.ui.textviews.EundMediumTextView;
import com.cylanix.android.live.R;

public class PlayerScoreView extends RelativeLayout {

    public ProgressBar periodsRemainProgressBar;

    public EundMediumTextView wholeNumberTextView;

    public EundMediumTextView fractionNumberTextView;

    public EundMediumTextView scoreDeltaTextView;

    /**
     * Last mask applied by setTextStyles; 0 means no style has been applied yet.
     */
    private int stateFlags = 0;

    public PlayerScoreView(Context context) {
        this(context, null, 0);
    }

    public PlayerScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.player_score_view, this);
        // Must follow inflate, because the bound ids exist only once the layout has been added as
        // children.
        ButterKnife.inject(this);

        // Visible but with alpha 0, the delta keeps its layout space and can be faded in by
        // changing alpha alone.
        scoreDeltaTextView.setVisibility(VISIBLE);
        scoreDeltaTextView.setText("0");
        scoreDeltaTextView.setAlpha(0);

        // Pick the light or dark progress drawable from the view's attributes.
        if (attrs != null) {
            final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlayerScoreView, 0, 0);

            try {
                int progressDrawableId = R.drawable.period_remaining_progress_light;

                // Any non-zero darkProgress value selects the dark drawable; absent or 0 keeps the
                // light one.
                if (attributes.getInteger(R.styleable.PlayerScoreView_darkProgress, 0) != 0) {
                    progressDrawableId = R.drawable.period_remaining_progress_dark;
                }

                periodsRemainProgressBar.setProgressDrawable(context.getResources().getDrawable(progressDrawableId));
            } finally {
                // Recycled in finally so the TypedArray is returned even if loading the drawable
                // throws.
                attributes.recycle();
            }
        }
    }

    public final void setPeriodProgress(int pct) {
        periodsRemainProgressBar.setProgress(pct);
    }

    public final void setWholeNumber(String text) {
        wholeNumberTextView.setText(text);
    }

    public final void setFractionNumber(String text) {
        fractionNumberTextView.setText(text);
    }

    public final void setTextStyles(boolean isLocalUser, boolean isLightTheme) {
        int newStateFlags = 0;
        // Bit 0 is always set, so the first call never equals the initial 0 and always applies
        // styles. For example, local user on a dark theme gives 1|2 = 3, and a light theme adds 4
        // for 7.
        newStateFlags |= 1;
        newStateFlags |= isLocalUser ? 1 << 1 : 0;
        newStateFlags |= isLightTheme ? 1 << 2 : 0;

        // No change, bail quickly to save some work.
        if (newStateFlags == stateFlags) return;
        stateFlags = newStateFlags;

        int wholeNumberRegStyle     = R.style.text_score_whole;
        int wholeNumberUserStyle    = R.style.text_score_whole_local_user;
        int fractionNumberRegStyle  = R.style.text_score_fraction;
        int fractionNumberUserStyle = R.style.text_score_fraction_local_user;

        // With a light theme the local-user and regular styles are the same, so isLocalUser no
        // longer changes the look.
        if (isLightTheme) {
            wholeNumberRegStyle     = R.style.text_score_whole_light;
            wholeNumberUserStyle    = R.style.text_score_whole_light;
            fractionNumberRegStyle  = R.style.text_score_fraction_light;
            fractionNumberUserStyle = R.style.text_score_fraction_light;
        }

        wholeNumberTextView.setTextAppearance(getContext(), isLocalUser ? wholeNumberUserStyle : wholeNumberRegStyle);
        fractionNumberTextView.setTextAppearance(getContext(), isLocalUser ? fractionNumberUserStyle : fractionNumberRegStyle);
    }
}
