package com.cylanix.android.core.contest;

import java.util.List;

/**
 * Column headings and rule groups, both stored as passed without copying.
 */
public class ContestScoringRules {

    public final List<String> columnNames;
    public final List<ContestRuleGroup> ruleGroups;

    public ContestScoringRules(List<String> columnNames, List<ContestRuleGroup> ruleGroups) {
        this.columnNames = columnNames;
        this.ruleGroups = ruleGroups;
    }
}
