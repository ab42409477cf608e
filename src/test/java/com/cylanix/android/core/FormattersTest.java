/*
 * Checks OrdinalFormatter's English suffixes and how ConfigurableDotFormatter splits a decimal
 * into a DecimalString, with the dot kept on the whole side or the fraction side.
 */
package com.cylanix.android.core;

import static org.junit.Assert.assertEquals;

import com.cylanix.android.OrdinalFormatter;

import org.junit.Test;

import java.math.BigDecimal;

/** The ordinal and score formatters' rules. */
public class FormattersTest {

    @Test
    public void ordinalsTakeTheirEnglishSuffix() {
        OrdinalFormatter ordinal = new OrdinalFormatter();
        // 11, 12, 13, 111 and 112 take th whatever their last digit, while 21, 22, 23 and 101
        // follow their last digit.
        String[] expected = {"1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "21st", "22nd", "23rd", "101st", "111th", "112th"};
        int[] numbers = {1, 2, 3, 4, 11, 12, 13, 21, 22, 23, 101, 111, 112};
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(expected[i], ordinal.format(numbers[i]));
        }
    }

    @Test
    public void dotFormatterSplitsTwoDecimalsOnEitherSideOfTheDot() {
        ConfigurableDotFormatter wholeDot = new ConfigurableDotFormatter(ConfigurableDotFormatter.Dot.inWholePart);
        ConfigurableDotFormatter fractionDot = new ConfigurableDotFormatter(ConfigurableDotFormatter.Dot.inFractionPart);
        // Values show two decimals, so 47.8 has 80 after the dot; the Dot setting only decides
        // which part carries the dot.
        assertEquals(new DecimalString("47.", "80"), wholeDot.formatDecimal(new BigDecimal("47.8")));
        assertEquals(new DecimalString("47", ".80"), fractionDot.formatDecimal(new BigDecimal("47.8")));
        // -3.456 becomes -3.46, as the third decimal rounds the second up and the sign stays with
        // the whole part.
        assertEquals(new DecimalString("-3.", "46"), wholeDot.formatDecimal(new BigDecimal("-3.456")));
        // Zero still shows two decimals.
        assertEquals(new DecimalString("0", ".00"), fractionDot.formatDecimal(BigDecimal.ZERO));
        assertEquals(new DecimalString("120.", "00"), wholeDot.formatDecimal(new BigDecimal("120")));
    }
}
