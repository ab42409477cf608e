/*
 * A contract only; ScorelinePresenter uses it to format each contest score for display.
 */
package com.cylanix.android.core;

import java.math.BigDecimal;

/**
 * Splits a number into its whole and fraction texts.
 */
public interface DecimalFormatter {
    DecimalString formatDecimal(BigDecimal value);
}
