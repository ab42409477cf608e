package com.cylanix.android.core.player;

import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.team.Team;

import java.math.BigDecimal;

/**
 * Every field except team starts non-null because equals and hashCode call methods on them without
 * null checks. Setting any of them to null makes those methods throw a NullPointerException.
 */
public class Player implements ApiDocumentEntity {

    public String id = "";
    public String name = "";
    public String position = "";
    public String shortName = "";
    public String imageUrl = "";
    public String status = "";
    public String salaryText = "";
    public BigDecimal salary = new BigDecimal(0);
    public int fantasyPoints = 0;
    public int rank = 0;
    public boolean injured = false;
    public boolean starter = false;
    public String photoUrl = "";
    public String opponent = "";
    public String nickname = "";
    public Team team;

    @Override
    public final void setDocumentId(String id) {
        this.id = id;
    }

    @Override
    public final String getDocumentId() {
        return this.id;
    }

    @Override
    public final void setDocumentLabel(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance compare equal to a Player.
        if (!(o instanceof Player)) return false;

        Player player = (Player) o;

        if (starter != player.starter) return false;
        if (fantasyPoints != player.fantasyPoints) return false;
        if (injured != player.injured) return false;
        if (rank != player.rank) return false;
        if (!position.equals(player.position)) return false;
        // BigDecimal.equals also compares scale, so salaries of 5000 and 5000.00 make two players
        // unequal.
        if (!salary.equals(player.salary)) return false;
        if (!salaryText.equals(player.salaryText)) return false;
        if (!opponent.equals(player.opponent)) return false;
        if (!photoUrl.equals(player.photoUrl)) return false;
        if (!shortName.equals(player.shortName)) return false;
        if (!nickname.equals(player.nickname)) return false;
        if (!id.equals(player.id)) return false;
        if (!imageUrl.equals(player.imageUrl)) return false;
        if (team != null ? !team.equals(player.team) : player.team != null) return false;
        if (!status.equals(player.status)) return false;
        return name.equals(player.name);

    }

    @Override
    public int hashCode() {
        // This must hash exactly the fields that equals compares. Change both together.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + position.hashCode();
        result = 31 * result + shortName.hashCode();
        result = 31 * result + imageUrl.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + salaryText.hashCode();
        result = 31 * result + salary.hashCode();
        result = 31 * result + fantasyPoints;
        result = 31 * result + rank;
        result = 31 * result + (injured ? 1 : 0);
        result = 31 * result + (starter ? 1 : 0);
        result = 31 * result + photoUrl.hashCode();
        result = 31 * result + opponent.hashCode();
        result = 31 * result + nickname.hashCode();
        result = 31 * result + (team != null ? team.hashCode() : 0);
        return result;
    }
}
