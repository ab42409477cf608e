/*
 * Shows the player selections of one upcoming entry as a list and acts as the view that
 * UpcomingLineupPresenter drives. onCreateView inflates the layout, injects the presenter, and
 * binds the views. When the host is UpcomingEntryActivity it also adds a header row. It then wires
 * up an EntryLineupListAdapter that reads every row straight from the presenter, registers that
 * adapter as the presenter's data-changed listener, and attaches this fragment as the view. The
 * presenter updates the screen through setters that do their view work inside
 * Activity.runOnUiThread. onDestroyView stops the progress view and unregisters from the
 * presenter.
 */
package com.cylanix.android.upcomingEntry;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cylanix.android.BaseFragment;
import com.cylanix.android.CylaNixApplication;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.common.ui.textviews.EundBoldTextView;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.lineup.LineupSelection;
import com.cylanix.android.core.roster.DataSetChangedListener;
import com.cylanix.android.core.upcomingEntry.UpcomingEntryLineupView;
import com.cylanix.android.core.upcomingEntry.UpcomingLineupPresenter;
import com.cylanix.android.live.R;

import javax.inject.Inject;

public class UpcomingEntryLineupFragment extends BaseFragment implements UpcomingEntryLineupView
{
    @InjectView(R.id.upcoming_entry_lineup_view)    ListView lineupView;
    @InjectView(R.id.empty)                         View emptyView;
    @InjectView(R.id.progress_view)                 ProgressView progressView;
    @InjectView(R.id.error_layout)                  View errorView;
    @InjectView(R.id.contest_roster_salary_remaining)   EundBoldTextView salaryRemaining;

    /**
     * These header text views stay null unless onCreateView added the header; every setter that
     * writes to them first checks headerShown.
     */
    TextView contestEntryIdText;
    TextView contestEntryPrefixText;
    TextView maxEntriesText;

    @Inject UpcomingLineupPresenter presenter;

    /**
     * Set only in onCreateView when the header row is added; while it is false, setTitle,
     * setCountText and setMaxEntries do nothing.
     */
    private boolean headerShown = false;

    public static BaseFragment newInstance()
    {
        return new UpcomingEntryLineupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.upcoming_entry_lineup_fragment, container, false);
        // Injection must come before the adapter is built below, because the adapter and the
        // register/attachView calls use presenter.
        CylaNixApplication.get(getActivity()).inject(this);
        ButterKnife.inject(this, view);

        // Only an UpcomingEntryActivity host gets the header with entry id, prefix and max
        // entries; with any other host the header fields stay null.
        if (getActivity() instanceof UpcomingEntryActivity)
        {
            // Passing lineupView as parent with attachToRoot false gives the header list layout
            // params without attaching it. addHeaderView then runs before setAdapter, which older
            // Android versions require.
            View header = inflater.inflate(R.layout.upcoming_entries_header_view, lineupView, false);
            lineupView.addHeaderView(header);
            contestEntryIdText = (TextView) header.findViewById(R.id.contest_entry_id);
            contestEntryPrefixText = (TextView) header.findViewById(R.id.contest_entry_prefix);
            maxEntriesText = (TextView) header.findViewById(R.id.contest_roster_max_entries);

            headerShown = true;
        }

        EntryLineupListAdapter entryLineupAdapter = new EntryLineupListAdapter(getActivity(), presenter);

        lineupView.setAdapter(entryLineupAdapter);
        lineupView.setEmptyView(emptyView);
        // register hands the adapter to the presenter as its DataSetChangedListener, and each
        // onDataSetChanged from the presenter refreshes the list.
        presenter.register(entryLineupAdapter);
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        progressView.stop();
        presenter.unregister();
    }

    @Override public final void setTitle(final String title)
    {
        // The prefix gets the single-entry label and the id text gets title; isAdded skips the
        // update once the fragment is detached, since getResources would throw then.
        if (headerShown)
        {
            getActivity().runOnUiThread(new Runnable()
            {
                public void run()
                {
                    if (isAdded())
                    {
                        final String contestEntry = getResources().getString(R.string.upcomingContest_userEntry);
                        contestEntryPrefixText.setText(contestEntry);
                        contestEntryIdText.setText(title);
                    }
                }
            });
        }
    }

    @Override public final void setCountText(final String countText)
    {
        if (headerShown)
        {
            getActivity().runOnUiThread(new Runnable()
            {
                public void run()
                {
                    if (isAdded())
                    {
                        // Writes to the same prefix view as setTitle, so whichever of the two runs
                        // last decides the text; countText fills the entries format string.
                        final String entriesText = String.format(getResources().getString(R.string.upcomingContest_userEntries), countText);
                        contestEntryPrefixText.setText(entriesText);
                    }
                }
            });
        }
    }

    @Override
    public final void setMaxEntries(final Integer maxEntryValue)
    {
        if (headerShown)
        {
            getActivity().runOnUiThread(new Runnable()
            {
                public void run()
                {
                    // A value of 9999 is shown as the literal text Unlimited; any other value is
                    // passed through CylaNixNumberFormatter.
                    if(maxEntryValue == 9999)
                    {
                        maxEntriesText.setText("Unlimited");
                    } else
                    {
                        final String formattedMaxEntries = CylaNixNumberFormatter.formatNumber(maxEntryValue);
                        maxEntriesText.setText(formattedMaxEntries);
                    }
                }
            });
        }
    }

    @Override public final void setSalaryRemaining(final String remaining)
    {
        // Not gated by headerShown, because salaryRemaining belongs to the fragment's main layout
        // rather than to the header.
        getActivity().runOnUiThread(new Runnable()
        {
            public void run()
            {
                if (isAdded())
                {
                    final String formatTemplate = getResources().getString(R.string.draft_salary_remaining);
                    salaryRemaining.setText(String.format(formatTemplate, remaining));
                }
            }
        });
    }

    @Override public final void resetHeader()
    {
        getActivity().runOnUiThread(new Runnable()
        {
            @Override public void run()
            {
                // resetHeader starts and shows the progress view; showLineup stops it and makes it
                // INVISIBLE, so it keeps its layout space.
                progressView.start("Upcoming Entry Lineup Fragment");
                progressView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override public final void showLineup()
    {
        getActivity().runOnUiThread(new Runnable()
        {
            @Override public void run()
            {
                progressView.stop();
                progressView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override public final void showEmpty()
    {
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // showEmpty and hideLoading toggle only errorView; hideLoading uses GONE, so the
                // error view takes no space while hidden.
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override public final void hideLoading()
    {
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                errorView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Holds no rows of its own: the count and every item are read from the presenter on each call,
     * so a redraw after notifyDataSetChanged shows the presenter's current selections.
     */
    static class EntryLineupListAdapter extends BaseAdapter implements DataSetChangedListener
    {
        private final Activity activity;
        private final UpcomingLineupPresenter presenter;

        public EntryLineupListAdapter(Activity activity, UpcomingLineupPresenter presenter)
        {
            this.activity = activity;
            this.presenter = presenter;
        }

        /**
         * Together with isEnabled, this makes no list row selectable or clickable.
         */
        @Override public boolean areAllItemsEnabled()
        {
            return false;
        }

        @Override public boolean isEnabled(int position)
        {
            return false;
        }

        @Override public int getCount()
        {
            return presenter.getSelectionCount();
        }

        @Override public Object getItem(int position)
        {
            return presenter.getSelection(position);
        }

        @Override
        public long getItemId(int position)
        {
            // Every row reports id 0, and hasStableIds keeps BaseAdapter's default of false.
            return 0;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent)
        {
            UpcomingEntryListItemView view;

            if (convertView != null)
            {
                // The cast holds because this adapter only ever creates UpcomingEntryListItemView
                // rows; bindSelection overwrites every field of a recycled row.
                view = (UpcomingEntryListItemView) convertView;
            }
            else
            {
                view = new UpcomingEntryListItemView(activity);
            }

            LineupSelection selection = (LineupSelection) getItem(position);
            view.bindSelection(selection);

            return view;
        }

        /**
         * Created once per adapter and reused for every change notification.
         */
        private final Runnable notifyRunnable = new Runnable()
        {
            public void run()
            {
                notifyDataSetChanged();
            }
        };

        @Override
        public final void onDataSetChanged()
        {
            // Changes to the ListView's data must happen on the UI thread, so the notification is
            // routed through runOnUiThread and may arrive on any thread.
            activity.runOnUiThread(notifyRunnable);
        }
    }
}
