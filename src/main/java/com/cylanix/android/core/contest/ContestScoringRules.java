package com.cylanix.android.core.contest;

import java.util.List;

/**
 * Notes and rule groups, both stored as passed without copying.
 */
public class ContestScoringRules {

    public final List<String> notes;
    public final List<ContestRuleGroup> ruleGroups;

    public ContestScoringRules(List<String> notes, List<ContestRuleGroup> ruleGroups) {
        this.notes = notes;
        this.ruleGroups = ruleGroups;
    }
}
