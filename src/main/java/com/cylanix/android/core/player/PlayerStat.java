/*
 * Value object for one stat line. It defines equality and hashing over all five fields, so it can
 * be used as a map key or set member as long as its fields are not changed afterwards.
 */
package com.cylanix.android.core.player;

import java.math.BigDecimal;

public class PlayerStat {
    public String abbreviation = "";
    public String label = "";
    public BigDecimal score = new BigDecimal(0);
    public int quantity = 0;
    public BigDecimal value = new BigDecimal(0);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerStat)) return false;

        PlayerStat playerStat = (PlayerStat) o;

        if (quantity != playerStat.quantity) return false;
        if (!abbreviation.equals(playerStat.abbreviation)) return false;
        // BigDecimal.equals counts scale, so a score of 1.0 and one of 1.00 differ here and in
        // hashCode.
        if (!score.equals(playerStat.score)) return false;
        if (!label.equals(playerStat.label)) return false;
        return value.equals(playerStat.value);

    }

    @Override
    public int hashCode() {
        // Built from the same five fields that equals checks, so equal stats always hash alike.
        int result = abbreviation.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + score.hashCode();
        result = 31 * result + quantity;
        result = 31 * result + value.hashCode();
        return result;
    }
}
