/*
 * Shows the user's upcoming contest entries as a list grouped under sticky section headers, driven
 * by an injected UpcomingEntriesPresenter. onCreateView injects the fragment, binds its views,
 * adds a slim header and a footer to the list, builds the adapter, and passes the adapter and any
 * restored rosterNames map to the presenter before attaching itself as the view. The presenter
 * then calls the UpcomingEntriesView methods, and all but showEntry post their widget changes to
 * the UI thread. The adapter reads counts, rows, titles and group numbers from the presenter. The
 * presenter's rosterNames map survives state restores as JSON.
 */
package com.cylanix.android.upcomingEntry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.BaseFragment;
import com.cylanix.android.CylaNixApplication;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.roster.DataSetChangedListener;
import com.cylanix.android.core.upcomingEntry.UpcomingEntriesPresenter;
import com.cylanix.android.core.upcomingEntry.UpcomingEntriesView;
import com.cylanix.android.core.upcomingEntry.UpcomingEntryData;
import com.cylanix.android.live.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import javax.inject.Inject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class UpcomingEntriesFragment extends BaseFragment implements UpcomingEntriesView
{
	StickyListHeadersListView entriesListView;
	View emptyView;
	View errorView;
	TextView errorTitleTextView;
	TextView errorMessageTextView;
	ProgressView progressView;

	/**
	 * These text views live in the slim list header and are looked up by hand in onCreateView, not
	 * by the view injector.
	 */
	TextView entryIdTextView;
	TextView entryPrefixTextView;
	TextView maxEntriesTextView;
	
	@Inject UpcomingEntriesPresenter presenter;

	/**
	 * Created in onCreateView and used both by the restore step there and by onSaveInstanceState.
	 */
	private Gson gson;
	
	public static BaseFragment newInstance()
	{
		return new UpcomingEntriesFragment();
	}

	@SuppressWarnings("serial")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.upcoming_entry_entries_fragment, container, false);
		// Injection fills the presenter used below, and ButterKnife binds the fields before the
		// list view is configured.
		CylaNixApplication.get(getActivity()).inject(this);
		ButterKnife.inject(this, contentView);
		gson = new Gson();

		HashMap<String, String> rosterNames= null;

		// Restore the mapping written by onSaveInstanceState, if any
		if (savedInstanceState != null && savedInstanceState.containsKey("rosterMapping")) {
			String jsonMapping = savedInstanceState.getString("rosterMapping");
			// The anonymous TypeToken subclass keeps the generic HashMap<String, String> type for
			// Gson, which is why the method suppresses the serial warning.
			Type type = new TypeToken<HashMap<String, String>>(){}.getType();
			rosterNames = gson.fromJson(jsonMapping, type);
		}

		View slimHeaderView = inflater.inflate(R.layout.upcoming_entries_slim_header_view, null);
		
		// The header and footer are added before setAdapter is called.
		entriesListView.addHeaderView(slimHeaderView);
		View listFooter = inflater.inflate(R.layout.roster_list_footer, null);
		entriesListView.addFooterView(listFooter);
		
		entryIdTextView = (TextView)slimHeaderView.findViewById(R.id.contest_entry_id);
		entryPrefixTextView = (TextView)slimHeaderView.findViewById(R.id.contest_entry_prefix);
		maxEntriesTextView = (TextView)slimHeaderView.findViewById(R.id.contest_roster_max_entries);
		
		// The error layout starts hidden until showError or showNoEntries reveals it.
		errorView.setVisibility(View.INVISIBLE);

		EntryLineupListAdapter adapter = new EntryLineupListAdapter(getActivity(), presenter);

		entriesListView.setAdapter(adapter);
		entriesListView.setEmptyView(emptyView);

		// The adapter and the restored map are handed over before attachView registers this
		// fragment as the presenter's view.
		presenter.bind(adapter, rosterNames);
		presenter.attachView(this);
		
		return contentView;
	}

	@Override
	public void onSaveInstanceState(Bundle state)
	{
		super.onSaveInstanceState(state);
		
		// Writes the presenter's current rosterNames as JSON under the key that onCreateView reads
		// back.
		state.putString("rosterMapping", this.gson.toJson(this.presenter.rosterNames));
		
	}
	
	/**
	 * A list adapter that holds no data of its own: rows, counts, header titles and group numbers
	 * all come from the presenter.
	 */
	static class EntryLineupListAdapter extends BaseAdapter implements DataSetChangedListener, StickyListHeadersAdapter
	{
		final UpcomingEntriesPresenter presenter;
		private final Activity activity;
		/**
		 * A single reusable task, so that notifyDataSetChanged runs on the UI thread whichever
		 * thread reports a change.
		 */
		private final Runnable notifyRunnable = new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		};

		public EntryLineupListAdapter(Activity activity, UpcomingEntriesPresenter presenter) {
			this.activity = activity;
			this.presenter = presenter;
		}

		@Override
		public boolean isEnabled(int position) {
			return false;
		}

		@Override
		public int getCount() {
			return this.presenter.getEntryCount();
		}

		@Override
		public Object getItem(int pos) {
			return this.presenter.getEntryData(pos);
		}

		@Override
		public long getItemId(int pos) {
			// Every row reports the same id, 0.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			EntriesRosterItemView view = null;
			if (convertView != null) {
				// A recycled view is cast to EntriesRosterItemView, the only row type this adapter
				// creates.
				view = (EntriesRosterItemView) convertView;
			} else {
				view = new EntriesRosterItemView(this.activity);
			}
			
			UpcomingEntryData data = (UpcomingEntryData) getItem(position);
			int dataCount = this.presenter.getEntryCount();
			
			// For example, positionInGroup 2 shows as "Entry 2".
			view.entryTitle.setText("Entry " + data.positionInGroup);
			view.entryNumber.setText(data.number);
			
			// A new listener is set on every bind and captures the current position, so a recycled
			// row opens the entry it now shows.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					EntryLineupListAdapter.this.presenter.openEntry(position);
				}
			});
			
			// Example: for three entries in groups 1, 1 and 2, row 0 gets the white background and
			// divider; row 1 gets the section-bottom background because row 2 is in group 2; row 2
			// gets it too because no row follows.
			int nextPos =  position + 1;
			
			// A row followed by another row of the same group shows a divider;
			// the last row of a group closes the section
			if (nextPos < dataCount && this.presenter.getGroupNumber(nextPos) == this.presenter.getGroupNumber(position)) {
				view.setBackgroundResource(android.R.color.white);
				view.divider.setVisibility(View.VISIBLE);
			} else {
				view.setBackgroundResource(R.drawable.list_section_bottom_background);
				view.divider.setVisibility(View.INVISIBLE);
			}

			return view;
		}

		@Override
		public final void onDataSetChanged() {
			// Change reports may arrive on any thread, so the refresh is posted through the
			// activity.
			this.activity.runOnUiThread(this.notifyRunnable);
		}

		@Override
		public final View getHeaderView(int position, View convertView, ViewGroup parent) {
			EntriesRosterHeaderView view = null;
			if (convertView != null) {
				view = (EntriesRosterHeaderView) convertView;
			} else {
				view = new EntriesRosterHeaderView(this.activity);
			}
			
			String titleData = this.presenter.getTitle(position);
		
			view.headerTitle.setText(titleData);
			
			return view;
		}

		@Override
		public final long getHeaderId(int position) {
			return this.presenter.getGroupNumber(position);
		}
	}

	@Override
	public final void setHeader(final String prefix, final String entryId)
	{
		// Presenter callbacks can arrive off the UI thread, so the header text is set inside a
		// posted task.
		this.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				entryPrefixTextView.setText(prefix);
				entryIdTextView.setText(entryId);
			}
		});
	}

	@Override
	public final void showMaxEntries(final int maxEntries)
	{
		this.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The count is formatted by CylaNixNumberFormatter before it is shown.
				maxEntriesTextView.setText(CylaNixNumberFormatter.formatNumber(maxEntries));
			}
		});
	}

	@Override
	public final void showUnlimitedEntries()
	{		
		this.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				maxEntriesTextView.setText(getResources().getString(R.string.upcomingContest_userMaxEntries_unlimited));
			}
		});
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Stops the progress animation and unregisters from the presenter when the view is torn
		// down.
		progressView.stop();
		this.presenter.unregister();
	}

	@Override
	public final void showEntry(String contestUrl, String entriesUrl, String entryUrl, String formattedId)
	{
		// Opens the single-entry screen with the four strings as named intent extras, and calls
		// the activity directly without posting to the UI thread.
		Context context = getActivity();
		
		Intent intent = new Intent(context, UpcomingSingleEntryActivity.class);
		
		intent.putExtra("ContestUrl", contestUrl);
		intent.putExtra("EntriesUrl", entriesUrl);
		intent.putExtra("EntryUrl", entryUrl);
		intent.putExtra("FormattedId", formattedId);
		
		context.startActivity(intent);
	}
	
	@Override
	public final void showNoEntries()
	{
		// Reuses the error layout with the no-entries title, and hides both the progress view and
		// the message line.
		this.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				errorView.setVisibility(View.VISIBLE);
				progressView.setVisibility(View.INVISIBLE);
				errorTitleTextView.setText(getResources().getString(R.string.contest_allentries_upcomimg_noentries_title));
				errorMessageTextView.setVisibility(View.INVISIBLE);
			}
		});
	}

	@Override
	public final void showProgress()
	{
		this.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				errorView.setVisibility(View.INVISIBLE);
				// The string passed here is the label given to the progress view.
				progressView.start("Upcoming Entries Fragment");
			}
		});
	}

	@Override
	public final void hideProgress()
	{
		this.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressView.stop();
			}
		});
	}

	@Override
	public final void showError()
	{
		// Shows the error layout with the unavailable title and makes the message line visible
		// again, since showNoEntries may have hidden it.
		this.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				errorView.setVisibility(View.VISIBLE);
				errorTitleTextView.setText(getResources().getString(R.string.error_message_unavailable_title));
				errorMessageTextView.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public final void showEntries()
	{
		this.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only hides the error layout; the list itself stays as the adapter draws it.
				errorView.setVisibility(View.INVISIBLE);
			}
		});
	}
}
