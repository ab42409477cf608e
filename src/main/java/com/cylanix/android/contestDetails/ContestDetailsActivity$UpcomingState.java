/*
 * Sets the header to the upcoming look with its start date, then runs a countdown in the status
 * label that updates once a second until the start time. The timer is stored on the activity so
 * that onDestroy can cancel it.
 */
package com.cylanix.android.contestDetails;

import android.os.CountDownTimer;
import android.view.View;

import com.cylanix.android.live.R;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import java.util.Date;

/**
 * Updates displayed content for upcoming contests.
 */
class ContestDetailsActivity$UpcomingState
        implements Runnable {

    private final String dateText;
    private final Date startDate;
    final ContestDetailsActivity activity;

    public ContestDetailsActivity$UpcomingState(ContestDetailsActivity activity, String dateText, Date startDate)
    {
        this.activity = activity;
        this.dateText = dateText;
        this.startDate = startDate;
    }

    @Override
    public void run() {
        // Contest is upcoming, set the header to the proper state
        activity.statusContainer.setBackgroundColor(activity.getResources().getColor(R.color.status_bar_upcoming));
        activity.statusContainer.setVisibility(View.VISIBLE);
        activity.startTime.setText("Starts " + dateText);
        // Milliseconds from now until the start. A start one hour away gives 3600000, so the timer
        // ticks every second for an hour.
        final long startTimeTicks = startDate.getTime() - new Date().getTime();

        // Start timer for updating start time label
        activity.countDownTimer = new CountDownTimer(startTimeTicks, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Update status label and timer
                Period timer = new Period(millisUntilFinished);
                // Hours print without padding, and minutes and seconds with two digits. For
                // example, 3725000 ms is 1 h 2 min 5 s and shows as 1:02:05. A period of 25 hours
                // shows as 25:00:00, because a Period built from milliseconds keeps days at zero.
                PeriodFormatter timeFormatter = new PeriodFormatterBuilder()
                        .printZeroAlways().appendHours()
                        .appendSeparator(":").minimumPrintedDigits(2)
                        .appendMinutes().appendSeparator(":").appendSeconds()
                        .toFormatter();
                activity.status.setText(timeFormatter.print(timer));
            }

            @Override
            public void onFinish() {
                activity.status.setText("Started");
            }
        }.start();
    }
}
