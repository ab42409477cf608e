package com.cylanix.android.core.contest;

import java.math.BigDecimal;

/**
 * One scoring rule row: an abbreviation, a name and a points value.
 */
public class ContestRule {
    public final String abbreviation;
    public final String name;
    public final BigDecimal points;

    public ContestRule(String abbreviation, String name, BigDecimal points) {
        this.abbreviation = abbreviation;
        this.name = name;
        this.points = points;
    }
}
