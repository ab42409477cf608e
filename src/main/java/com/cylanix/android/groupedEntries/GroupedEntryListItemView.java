/*
 * A row in a grouped entry list that shows an entry's name, three summary columns, prize and
 * multi-entry icons, a progress indicator and, in live layouts, a scoreline. The constructor
 * injects DebugProvider through Dagger, inflates the row and binds its views with ButterKnife.
 * After that, bindCellData can be called with a GroupedEntryCellData to set text, colors and
 * visibilities. showHighlighted and showBottomSection switch the background and divider to suit
 * the row's place in its section. hideProgress stops the spinner without hiding it.
 */
package com.cylanix.android.groupedEntries;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.CylaNixApplication;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.common.ui.textviews.EundBoldTextView;
import com.cylanix.android.core.ConfigurableDotFormatter;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.ScorelinePresenter;
import com.cylanix.android.core.contest.EntryRank;
import com.cylanix.android.core.groupedEntries.EntryElementSummary;
import com.cylanix.android.core.groupedEntries.EntryElementSummaryTitle;
import com.cylanix.android.core.groupedEntries.GroupedEntryCellData;
import com.cylanix.android.live.R;
import com.cylanix.android.scoreline.ScorelineView;

import java.util.Arrays;

import javax.inject.Inject;

public class GroupedEntryListItemView extends RelativeLayout {
    @Inject
    DebugProvider debugProvider;

    View divider;

    ProgressView progressView;

    TextView errorMessage;

    RelativeLayout contentLayout;

    EundBoldTextView entryNameTextView;

    ImageView multiEntryIcon;

    ImageView guaranteedPrizeIcon;

    LinearLayout iconLinearLayout;

    TextView leftTitle;

    TextView middleTitle;

    TextView rightTitle;

    TextView leftTextView;

    TextView middleTextView;

    TextView rightTextView;

    ScorelineView scoreline;

    /**
     * Holds the cell data from the latest bindCellData call.
     */
    private GroupedEntryCellData cellData;

    /**
     * One presenter per row, used by bindCellData to build the scoreline parameters.
     */
    private ScorelinePresenter scorelinePresenter = new ScorelinePresenter(new ConfigurableDotFormatter(ConfigurableDotFormatter.Dot.inFractionPart));

    public GroupedEntryListItemView(Context context, String layoutType) {
        super(context);

        // Dagger injection runs before inflation and view binding.
        CylaNixApplication.get(context).inject(this);

        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.grouped_entry_list_view_item, this, true));

        // Only the exact string "live" shows the scoreline. Any other value, including null, hides
        // it with GONE so it takes no space.
        scoreline.setVisibility("live".equals(layoutType) ? View.VISIBLE : View.GONE);
    }

    public final void bindCellData(GroupedEntryCellData cellData) {
        this.cellData = cellData;

        // An enabled cell shows a running spinner. A disabled cell stops the spinner and hides it
        // with INVISIBLE, which keeps its space.
        if (this.cellData.enabled) {
            progressView.start("GroupedEntry");
            progressView.setVisibility(VISIBLE);
        } else {
            progressView.setVisibility(INVISIBLE);
            progressView.stop();
        }

        // The error message shows only when highlighted and enabled are both false. The case of
        // highlighted true and enabled false shows the content instead, as set further down.
        if (!this.cellData.highlighted && !this.cellData.enabled) {
            errorMessage.setVisibility(VISIBLE);
        } else {
            errorMessage.setVisibility(INVISIBLE);
        }

        entryNameTextView.setText(this.cellData.name);

        EntryElementSummary leftElement = this.cellData.positionSummary;
        setTitleText(leftTitle, leftElement.title);
        // The value is formatted into the bold string resource and the suffix is appended after
        // it. The whole string is then parsed as HTML, so markup in either part takes effect.
        String leftBoldValue = getResources().getString(R.string.bold, leftElement.value);
        leftTextView.setText(Html.fromHtml(leftBoldValue + leftElement.suffix));
        applyTextColor(leftTextView, leftElement);

        EntryElementSummary middleElement = this.cellData.entrySummary;
        setTitleText(middleTitle, middleElement.title);
        String middleBoldValue = getResources().getString(R.string.bold, middleElement.value);
        middleTextView.setText(Html.fromHtml(middleBoldValue + middleElement.suffix));
        applyTextColor(middleTextView, middleElement);

        EntryElementSummary rightElement = this.cellData.resultSummary;
        setTitleText(rightTitle, rightElement.title);
        // Unlike the other two columns, the right value is set as plain text, with no bold
        // resource and no suffix.
        rightTextView.setText(rightElement.value);
        applyTextColor(rightTextView, rightElement);

        guaranteedPrizeIcon.setVisibility(this.cellData.isGuaranteed ? View.VISIBLE : View.GONE);

        multiEntryIcon.setVisibility(this.cellData.isMultiEntry ? View.VISIBLE : View.GONE);

        // The icon container is hidden only when both icons are hidden, so it leaves no gap when
        // neither icon shows.
        iconLinearLayout.setVisibility(this.cellData.isGuaranteed || this.cellData.isMultiEntry ? View.VISIBLE : View.GONE);

        // Content shows only for highlighted, disabled cells. In that combination the error
        // message above is hidden and the spinner is stopped.
        if (this.cellData.highlighted && !this.cellData.enabled) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.INVISIBLE);
        }

        if (cellData.isWinning) {
            scoreline.setVisibility(View.VISIBLE);
        }

        // When there is an entry, the scoreline is given a single rank built from the entry's
        // position with an empty label.
        if (cellData.entry != null) {
            scoreline.setParams(scorelinePresenter.buildParams(cellData.entry.contest, Arrays.asList(new EntryRank(cellData.entry.position, ""))));
        }
    }

    /**
     * Stops the spinner but leaves its visibility as it is.
     */
    public final void hideProgress() {
        progressView.stop();
    }

    /**
     * Any color other than the three listed leaves the view's current text color untouched.
     */
    private void applyTextColor(TextView view, EntryElementSummary summary) {
        if (summary.textColor == EntryElementSummary.TextColor.Grey) {
            view.setTextColor(getResources().getColor(R.color.divider_grey));
        } else if (summary.textColor == EntryElementSummary.TextColor.Green) {
            view.setTextColor(getResources().getColor(R.color.palette_green));
        } else if (summary.textColor == EntryElementSummary.TextColor.Black) {
            view.setTextColor(getResources().getColor(R.color.palette_dark_grey));
        }
    }

    /**
     * Maps each title constant to its string resource. A title that matches none of them, such as
     * null, leaves the text as it was.
     */
    private static void setTitleText(TextView textView, EntryElementSummaryTitle title) {
        if (title == EntryElementSummaryTitle.EntriesTitle) {
            textView.setText(R.string.upcomingContestSummary_entries);
        } else if (title == EntryElementSummaryTitle.EntryTitle) {
            textView.setText(R.string.upcomingContestSummary_entry);
        } else if (title == EntryElementSummaryTitle.PrizesTitle) {
            textView.setText(R.string.upcomingContestSummary_prizes);
        } else if (title == EntryElementSummaryTitle.PositionTitle) {
            textView.setText(R.string.contestsummary_position);
        } else if (title == EntryElementSummaryTitle.WinningTitle) {
            textView.setText(R.string.winning);
        } else if (title == EntryElementSummaryTitle.WonTitle) {
            textView.setText(R.string.historicalcontestsummary_winning);
        }
    }

    /**
     * White background, with the divider shown for a row inside a section.
     */
    public final void showHighlighted() {
        setBackgroundResource(android.R.color.white);
        divider.setVisibility(VISIBLE);
    }

    /**
     * The bottom row uses a bottom background drawable and drops the divider with GONE, so the
     * divider takes no space.
     */
    public final void showBottomSection() {
        setBackgroundResource(R.drawable.list_section_bottom_background);
        divider.setVisibility(GONE);
    }
}
