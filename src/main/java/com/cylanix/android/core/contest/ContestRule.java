package com.cylanix.android.core.contest;

import java.math.BigDecimal;

/**
 * One scoring rule row: a title, a category and a points value.
 */
public class ContestRule {
    public final String title;
    public final String category;
    public final BigDecimal points;

    public ContestRule(String title, String category, BigDecimal points) {
        this.title = title;
        this.category = category;
        this.points = points;
    }
}
