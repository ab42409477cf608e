/*
 * List adapter that also supplies sticky headers, delegating counts, items, roster cells and click
 * handling to a RosterEntriesListPresenter. Rows and headers are recycled from convertView when
 * given and rebound on each call. Rows sharing the same getRosterPosition value are grouped under
 * one header, and the last row of each group gets a bottom section.
 */
package com.cylanix.android.upcomingContests;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cylanix.android.core.upcomingContests.RosterCellData;
import com.cylanix.android.core.upcomingContests.RosterEntriesListPresenter;
import com.cylanix.android.groupedEntries.GroupedEntryListItemView;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class RosterEntriesListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final Context context;

    RosterEntriesListPresenter presenter;

    public RosterEntriesListAdapter(Context context, RosterEntriesListPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        return presenter.getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return presenter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupedEntryListItemView view;

        if (convertView == null) {
            // New rows take the presenter's status at creation time; recycled rows keep the status
            // they were built with.
            view = new GroupedEntryListItemView(context, presenter.status);
        } else {
            view = (GroupedEntryListItemView) convertView;
        }

        view.bindCellData(presenter.getItem(position));
        // A fresh listener per bind captures this position, so a recycled row opens the entry it
        // now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openEntry(position);
            }
        });

        int nextPosition = position + 1;
        // Roster cells are compared by reference. With three items where 0 and 1 share a cell:
        // position 0 sees the same cell next and is highlighted, 1 sees a different cell and gets
        // the bottom section, 2 has no next row and also gets it.
        if (nextPosition >= presenter.getItemCount() || presenter.getRosterCell(position) != presenter.getRosterCell(nextPosition)) {
            view.showBottomSection();
        } else {
            view.showHighlighted();
        }

        return view;
    }

    @Override
    public final View getHeaderView(int position, View convertView, ViewGroup parent) {
        GroupedEntryListHeaderView headerView;
        if (convertView == null) {
            headerView = new GroupedEntryListHeaderView(context);
        } else {
            headerView = (GroupedEntryListHeaderView) convertView;
        }

        RosterCellData data = presenter.getRosterCell(position);
        headerView.bindRosterCell(data);

        return headerView;
    }

    @Override
    public final long getHeaderId(int position) {
        // Rows returning equal values share one sticky header.
        return presenter.getRosterPosition(position);
    }
}
