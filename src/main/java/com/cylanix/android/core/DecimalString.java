/*
 * Immutable pair of texts whose equality, hash and toString all depend on both parts, so two
 * results for the same formatted number compare equal.
 */
package com.cylanix.android.core;

/**
 * A number as two texts, the whole part (with any sign) and the fraction part; joined they give
 * the number.
 */
public class DecimalString {
    public final String whole;
    public final String fraction;

    public DecimalString(String whole, String fraction) {
        this.whole = whole;
        this.fraction = fraction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof DecimalString)) { return false; }

        DecimalString that = (DecimalString) o;
        return whole.equals(that.whole) && fraction.equals(that.fraction);
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier combination; both fields must be non-null, because
        // equals and hashCode call methods on them.
        return 31 * whole.hashCode() + fraction.hashCode();
    }

    @Override
    public String toString() {
        return whole + fraction;
    }
}
