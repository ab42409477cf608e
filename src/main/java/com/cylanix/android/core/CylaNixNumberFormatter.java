/*
 * Formats amounts and counts with fixed US symbols, and parses prize strings that may or may not
 * be money. Money text is parsed by stripping dollar signs and commas and handing the rest to
 * BigDecimal. isNonCurrency and parse share that step, and format(String) uses both to decide
 * between passing text through and reformatting it.
 */
package com.cylanix.android.core;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money ("$1,500", "$12.50", zero exactly "$0"), grouped counts ("1,000") and ordinals ("1st").
 */
public class CylaNixNumberFormatter {

    private static DecimalFormat decimalFormat(String pattern) {
        // US symbols give comma grouping and a dot decimal separator regardless of the device
        // locale; each call builds its own DecimalFormat, so none is shared across threads.
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }

    /**
     * Money with "$"; cents only when there are any.
     */
    public static String format(BigDecimal value) {
        BigDecimal rounded = value.setScale(2, RoundingMode.HALF_UP);
        // Rounding comes first, so 1500.004 becomes 1500.00, has no cents and prints "$1,500",
        // while 12.5 prints "$12.50".
        if (rounded.remainder(BigDecimal.ONE).signum() == 0) {
            return decimalFormat("$#,##0").format(rounded);
        }
        return decimalFormat("$#,##0.00").format(rounded);
    }

    /**
     * Money text of a prize string such as "1000" or "$1,000"; a non-cash prize stays as it is.
     */
    public static String format(String value) {
        // "Ticket" is returned unchanged and "1000" becomes "$1,000"; "" counts as money with no
        // amount and becomes "$0".
        return isNonCurrency(value) ? value : format(parse(value));
    }

    public static String format(int number) {
        return formatNumber(number);
    }

    public static String formatCount(int count) {
        return formatNumber(count);
    }

    public static String formatCurrency(BigDecimal value) {
        return format(value);
    }

    public static String formatCurrencyAlways2(BigDecimal value) {
        return decimalFormat("$#,##0.00").format(value.setScale(2, RoundingMode.HALF_UP));
    }

    public static String formatNumber(int number) {
        return decimalFormat("#,##0").format(number);
    }

    public static String formatOrdinal(int number) {
        // Suffixes use the absolute value, so -1 gives "-1st". Last two digits of 11 to 13 take
        // "th": 112 gives "112th", but 122 gives "122nd".
        int lastTwo = Math.abs(number) % 100;
        int last = Math.abs(number) % 10;
        String suffix = "th";
        if (lastTwo < 11 || lastTwo > 13) {
            if (last == 1) {
                suffix = "st";
            } else if (last == 2) {
                suffix = "nd";
            } else if (last == 3) {
                suffix = "rd";
            }
        }
        return number + suffix;
    }

    /**
     * True for a prize that is not an amount of money, such as "Ticket".
     */
    public static boolean isNonCurrency(String value) {
        String amount = stripCurrency(value);
        // Empty text is not treated as a non-cash prize; parse turns it into zero.
        if (amount.length() == 0) {
            return false;
        }
        try {
            new BigDecimal(amount);
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * The amount of a money text such as "$1,000.50"; zero when it holds no amount.
     */
    public static BigDecimal parse(String value) {
        // Guards the new BigDecimal below: text that is not a number and empty text would both
        // throw there, so each yields ZERO instead.
        if (isNonCurrency(value) || stripCurrency(value).length() == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(stripCurrency(value));
    }

    private static String stripCurrency(String value) {
        // Removes every "$" and "," wherever they occur, so "$1,000.50" gives "1000.50"; a null
        // value throws NullPointerException.
        return value.replace("$", "").replace(",", "").trim();
    }
}
