/*
 * Shows the contest's prize groups in a list fed by PrizePresenter, while
 * ContestDetailsProgressPresenter drives the spinner through showProgress and hideProgress. The
 * adapter holds no data of its own: the presenter is its only source and calls onDataSetChanged
 * when the groups change. Both presenters are bound in onCreateView after injection and unbound in
 * onDestroyView, so each new view binds afresh.
 */
package com.cylanix.android.contestDetails;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cylanix.android.CylaNixApplication;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.core.CylaNixNumberFormatter;
import com.cylanix.android.core.contest.ContestPrizeGroup;
import com.cylanix.android.core.contestDetails.ContestDetailsProgressPresenter;
import com.cylanix.android.core.contestDetails.ContestDetailsView;
import com.cylanix.android.core.contestDetails.PrizePresenter;
import com.cylanix.android.core.roster.DataSetChangedListener;
import com.cylanix.android.live.R;
import com.cylanix.android.ui.PagerView;

import javax.inject.Inject;

/**
 * Prizes tab of the contest details: one row per prize group, its rank range and its value.
 */
public class ContestDetailsPrizeFragment extends Fragment implements ContestDetailsView, PagerView {

    @Inject
    PrizePresenter prizePresenter;

    @Inject
    ContestDetailsProgressPresenter progressPresenter;

    ListView listView;

    ProgressView progressView;

    public ContestDetailsPrizeFragment() {}

    public static Fragment newInstance() {
        return new ContestDetailsPrizeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.contest_details_list_fragment, container, false);
        // Must run before the presenters below are used; they are null until injected.
        CylaNixApplication.get(getActivity()).inject(this);

        listView = (ListView) view.findViewById(R.id.contest_details_list);
        progressView = (ProgressView) view.findViewById(R.id.contest_details_progress);

        PrizeListAdapter adapter = new PrizeListAdapter(getActivity(), prizePresenter);
        listView.setAdapter(adapter);
        // The adapter is both the list's data source and the presenter's change listener.
        prizePresenter.bindListener(adapter);
        progressPresenter.bindView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases both bindings made in onCreateView.
        prizePresenter.unbind();
        progressPresenter.unbind();
        // Stops any spinner animation still running if hideProgress never came.
        progressView.stop();
    }

    @Override
    public final void onPageShow() {

    }

    @Override
    public final void onPageHide() {

    }

    @Override
    public final void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        progressView.start("ContestDetailsPrizes");
    }

    @Override
    public final void hideProgress() {
        // INVISIBLE keeps the spinner's space, so the layout does not shift.
        progressView.setVisibility(View.INVISIBLE);
        progressView.stop();
    }

    /**
     * Rows are read from the presenter on every call; a group of one rank shows "1st", a wider one
     * "2nd - 5th".
     */
    private static class PrizeListAdapter extends BaseAdapter implements DataSetChangedListener {
        private final Activity activity;
        private final PrizePresenter presenter;

        public PrizeListAdapter(Activity activity, PrizePresenter presenter) {
            this.activity = activity;
            this.presenter = presenter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public int getCount() {
            return presenter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return presenter.getPrizeGroup(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflating against parent without attaching gives the row the list's layout params;
            // with one row type, a recycled row can be reused as it is.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.contest_details_row, parent, false);
            ContestPrizeGroup prizeGroup = (ContestPrizeGroup) getItem(position);

            // For example, startRank 11 and endRank 13 give "11th - 13th"; equal ranks keep only
            // the first ordinal.
            String ranks = CylaNixNumberFormatter.formatOrdinal(prizeGroup.startRank);
            if (prizeGroup.endRank != prizeGroup.startRank) {
                ranks = ranks + " - " + CylaNixNumberFormatter.formatOrdinal(prizeGroup.endRank);
            }
            ((TextView) view.findViewById(R.id.contest_details_row_title)).setText(ranks);
            ((TextView) view.findViewById(R.id.contest_details_row_value)).setText(prizeGroup.value);
            return view;
        }

        @Override
        public final void onDataSetChanged() {
            // Notifies directly, with no thread hop, so the presenter must report changes on the
            // UI thread.
            notifyDataSetChanged();
        }
    }
}
