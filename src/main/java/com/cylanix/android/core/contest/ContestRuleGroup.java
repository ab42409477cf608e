/*
 * A titled group of scoring rules; the rules list is stored as passed, without copying.
 */
package com.cylanix.android.core.contest;

import java.util.List;

public class ContestRuleGroup {

    public final String title;
    public final List<ContestRule> rules;

    public ContestRuleGroup(String title, List<ContestRule> rules) {
        this.title = title;
        this.rules = rules;
    }
}
