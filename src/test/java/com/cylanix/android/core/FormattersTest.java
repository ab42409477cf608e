package com.cylanix.android.core;

import static org.junit.Assert.assertEquals;

import com.cylanix.android.ISOMinutesAndSecondsDurationFormatter;
import com.cylanix.android.OrdinalFormatter;

import org.junit.Test;

import java.math.BigDecimal;

/** The formatters' output as the screens show it. */
public class FormattersTest {

    @Test
    public void moneyHasDollarsGroupingAndCentsOnlyWhenThereAreAny() {
        assertEquals("$1,500", CylaNixNumberFormatter.formatCurrency(new BigDecimal("1500.00")));
        assertEquals("$12.50", CylaNixNumberFormatter.formatCurrency(new BigDecimal("12.5")));
        assertEquals("$0", CylaNixNumberFormatter.formatCurrency(BigDecimal.ZERO));
        assertEquals("$22.00", CylaNixNumberFormatter.formatCurrencyAlways2(new BigDecimal("22")));
        assertEquals("$1,000", CylaNixNumberFormatter.format("$1,000"));
        assertEquals("Ticket", CylaNixNumberFormatter.format("Ticket"));
        assertEquals(0, new BigDecimal("1000.5").compareTo(CylaNixNumberFormatter.parse("$1,000.50")));
        assertEquals("12,345", CylaNixNumberFormatter.formatNumber(12345));
    }

    @Test
    public void ordinalsTakeTheirEnglishSuffix() {
        OrdinalFormatter ordinal = new OrdinalFormatter();
        String[] expected = {"1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "21st", "22nd", "23rd", "101st", "111th", "112th"};
        int[] numbers = {1, 2, 3, 4, 11, 12, 13, 21, 22, 23, 101, 111, 112};
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(expected[i], ordinal.format(numbers[i]));
        }
    }

    @Test
    public void isoDurationsShowAsMinutesAndSeconds() {
        ISOMinutesAndSecondsDurationFormatter duration = new ISOMinutesAndSecondsDurationFormatter();
        assertEquals("11:23", duration.formatDuration("PT11M23S"));
        assertEquals("4:05", duration.formatDuration("PT4M5S"));
        assertEquals("0:45", duration.formatDuration("PT45S"));
        assertEquals("20:00", duration.formatDuration("PT20M"));
        assertEquals("62:03", duration.formatDuration("PT1H2M3S"));
        assertEquals("0:09", duration.formatDuration("PT9.5S"));
        assertEquals("", duration.formatDuration("not a duration"));
    }

    @Test
    public void dotFormatterSplitsTwoDecimalsOnEitherSideOfTheDot() {
        ConfigurableDotFormatter wholeDot = new ConfigurableDotFormatter(ConfigurableDotFormatter.Dot.inWholePart);
        ConfigurableDotFormatter fractionDot = new ConfigurableDotFormatter(ConfigurableDotFormatter.Dot.inFractionPart);
        assertEquals(new DecimalString("47.", "80"), wholeDot.formatDecimal(new BigDecimal("47.8")));
        assertEquals(new DecimalString("47", ".80"), fractionDot.formatDecimal(new BigDecimal("47.8")));
        assertEquals(new DecimalString("-3.", "46"), wholeDot.formatDecimal(new BigDecimal("-3.456")));
        assertEquals(new DecimalString("0", ".00"), fractionDot.formatDecimal(BigDecimal.ZERO));
        assertEquals(new DecimalString("120.", "00"), wholeDot.formatDecimal(new BigDecimal("120")));
    }
}
