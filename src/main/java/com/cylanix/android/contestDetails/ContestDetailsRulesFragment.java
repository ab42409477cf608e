/*
 * Shows the contest's scoring rules in a list fed by RulePresenter, whose rows mix group titles
 * and ContestRule entries, with a footer for the contest's rules text. RulePresenter also calls
 * back through ContestRulesView to fill that footer or leave it. ContestDetailsProgressPresenter
 * drives the spinner. Footer, adapter and bindings are set up in onCreateView in a fixed order and
 * released in onDestroyView.
 */
package com.cylanix.android.contestDetails;

import android.app.Activity;
import android.graphics.Typeface;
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
import com.cylanix.android.core.contest.ContestRule;
import com.cylanix.android.core.contestDetails.ContestDetailsProgressPresenter;
import com.cylanix.android.core.contestDetails.ContestDetailsView;
import com.cylanix.android.core.contestDetails.ContestRulesView;
import com.cylanix.android.core.contestDetails.RulePresenter;
import com.cylanix.android.core.roster.DataSetChangedListener;
import com.cylanix.android.live.R;
import com.cylanix.android.ui.PagerView;

import javax.inject.Inject;

/**
 * Rules tab of the contest details: each scoring rule group's title followed by its rules with
 * their points, and the contest's rules text under the list.
 */
public class ContestDetailsRulesFragment extends Fragment implements ContestDetailsView, ContestRulesView, PagerView {

    @Inject
    RulePresenter rulePresenter;

    @Inject
    ContestDetailsProgressPresenter progressPresenter;

    ListView listView;

    ProgressView progressView;

    TextView rulesTextView;

    public ContestDetailsRulesFragment() {}

    public static Fragment newInstance() {
        return new ContestDetailsRulesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.contest_details_list_fragment, container, false);
        CylaNixApplication.get(getActivity()).inject(this);

        listView = (ListView) view.findViewById(R.id.contest_details_list);
        progressView = (ProgressView) view.findViewById(R.id.contest_details_progress);

        // The rules text goes under the rule rows; the footer is added before the adapter.
        View footer = inflater.inflate(R.layout.contest_details_row, listView, false);
        // The footer reuses the row layout; only its title view carries the rules text.
        rulesTextView = (TextView) footer.findViewById(R.id.contest_details_row_title);
        // The footer is not selectable, matching the disabled rule rows.
        listView.addFooterView(footer, null, false);

        RuleListAdapter adapter = new RuleListAdapter(getActivity(), rulePresenter);
        listView.setAdapter(adapter);
        // The listener comes first, so the rules text is already built when the view is bound.
        rulePresenter.bindListener(adapter);
        // From here on the presenter may call showRules or showNoRules on this fragment.
        rulePresenter.bindRulesView(this);
        progressPresenter.bindView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the listener and rules-view bindings made in onCreateView.
        rulePresenter.unbind();
        progressPresenter.unbind();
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
        progressView.start("ContestDetailsRules");
    }

    @Override
    public final void hideProgress() {
        progressView.setVisibility(View.INVISIBLE);
        progressView.stop();
    }

    @Override
    public final void showRules(String rules) {
        rulesTextView.setText(rules);
        rulesTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing: the footer keeps whatever text and visibility it already has.
     */
    @Override
    public final void showNoRules() {
    }

    /**
     * A row is a group title (String) or a ContestRule; rows are read from the presenter on every
     * call.
     */
    private static class RuleListAdapter extends BaseAdapter implements DataSetChangedListener {
        private final Activity activity;
        private final RulePresenter presenter;

        public RuleListAdapter(Activity activity, RulePresenter presenter) {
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
            return presenter.getRowCount();
        }

        @Override
        public Object getItem(int position) {
            return presenter.getRow(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep recycling within one kind of row. A title view, with its bold
            // face, grey band and hidden value, is never handed back for a rule row, whose branch
            // resets none of those.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // 1 for a ContestRule row, 0 for a group title; the values must stay below
            // getViewTypeCount.
            return getItem(position) instanceof ContestRule ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.contest_details_row, parent, false);
            TextView title = (TextView) view.findViewById(R.id.contest_details_row_title);
            TextView value = (TextView) view.findViewById(R.id.contest_details_row_value);

            Object row = getItem(position);
            if (row instanceof ContestRule) {
                ContestRule rule = (ContestRule) row;
                title.setText(rule.name);
                // toPlainString avoids exponent notation, so points of 1E+1 show as "10"; -0.5
                // shows as "-0.5" in red, while zero and positive points are green.
                value.setText(rule.points.toPlainString());
                value.setTextColor(activity.getResources().getColor(
                        rule.points.signum() < 0 ? R.color.rule_points_red : R.color.rule_points_green));
            } else {
                // Group titles are bold on a grey band and have no value.
                title.setText((String) row);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                view.setBackgroundColor(activity.getResources().getColor(R.color.header_grey));
                value.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public final void onDataSetChanged() {
            notifyDataSetChanged();
        }
    }
}
