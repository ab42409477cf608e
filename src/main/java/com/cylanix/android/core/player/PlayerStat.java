package com.cylanix.android.core.player;

import java.math.BigDecimal;

public class PlayerStat {
    /**
     * The defaults are non-null because equals and hashCode call methods on every field without
     * checking for null.
     */
    public String name = "";
    public String category = "";
    public BigDecimal value = new BigDecimal(0);
    public int count = 0;
    public BigDecimal average = new BigDecimal(0);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerStat)) return false;

        PlayerStat playerStat = (PlayerStat) o;

        if (count != playerStat.count) return false;
        if (!name.equals(playerStat.name)) return false;
        // BigDecimal.equals compares scale too, so 1.5 and 1.50 are unequal here. The hash codes
        // differ in the same way.
        if (!value.equals(playerStat.value)) return false;
        if (!category.equals(playerStat.category)) return false;
        return average.equals(playerStat.average);

    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + category.hashCode();
        result = 31 * result + value.hashCode();
        result = 31 * result + count;
        result = 31 * result + average.hashCode();
        return result;
    }
}
