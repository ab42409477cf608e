/*
 * Rules text display; RulePresenter calls showRules with the joined notes, or showNoRules when
 * there are none.
 */
package com.cylanix.android.core.contestDetails;

public interface ContestRulesView {

    void showRules(String rules);

    void showNoRules();
}
