/*
 * Splits a decimal into the two texts of a DecimalString, and the Dot setting decides which side
 * carries the decimal point.
 */
package com.cylanix.android.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats a number with two fraction digits, split into whole and fraction texts. The dot ends
 * the whole part ("123." + "45") or starts the fraction part ("123" + ".45"); the sign stays in
 * the whole part.
 */
public class ConfigurableDotFormatter implements DecimalFormatter {

    public enum Dot { inWholePart, inFractionPart }

    private final Dot dot;

    public ConfigurableDotFormatter(Dot dot) {
        this.dot = dot;
    }

    @Override
    public final DecimalString formatDecimal(BigDecimal value) {
        // Scale 2 always leaves a '.' in the plain string, so dotIndex is never -1. For example,
        // 123.456 rounds half up to "123.46", and -0.5 gives "-0.50", whose sign stays in "-0".
        String text = value.setScale(2, RoundingMode.HALF_UP).toPlainString();
        int dotIndex = text.indexOf('.');
        String whole = text.substring(0, dotIndex);
        String fraction = text.substring(dotIndex + 1);
        if (dot == Dot.inWholePart) {
            return new DecimalString(whole + ".", fraction);
        }
        return new DecimalString(whole, "." + fraction);
    }
}
