/*
 * Mutable data holder for one player, backing the ApiDocumentEntity contract with its id and url
 * fields. Every String starts as an empty string and fppg as zero, so equals and hashCode call
 * methods on them without null checks. Only team is allowed to be null. equals and hashCode cover
 * the same sixteen fields, and both throw NullPointerException if a String field or fppg is later
 * set to null.
 */
package com.cylanix.android.core.player;

import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.team.Team;

import java.math.BigDecimal;

public class Player implements ApiDocumentEntity {

    public String id = "";
    public String url = "";
    public String firstName = "";
    public String lastName = "";
    public String position = "";
    public String teamId = "";
    public String imageUrl = "";
    /**
     * Starts at zero with scale 0, so a value parsed as 0.0 would not equal this default.
     */
    public BigDecimal fppg = new BigDecimal(0);
    public int played = 0;
    public int salary = 0;
    public boolean probablePitcher = false;
    public boolean injured = false;
    public String injuryStatus = "";
    public String injuryDetails = "";
    public String playerCardUrl = "";
    /**
     * The only field left null by default, which is why equals and hashCode give it separate null
     * handling.
     */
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
    public final void setDocumentLabel(String url) {
        // The document label is stored as the player's url, which also takes part in equality.
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance compare equal to a Player, unlike the getClass test
        // used in Roster.
        if (!(o instanceof Player)) return false;

        Player player = (Player) o;

        if (injured != player.injured) return false;
        if (played != player.played) return false;
        if (probablePitcher != player.probablePitcher) return false;
        if (salary != player.salary) return false;
        if (!firstName.equals(player.firstName)) return false;
        // BigDecimal.equals also compares scale, so fppg values of 12.5 and 12.50 make two players
        // unequal.
        if (!fppg.equals(player.fppg)) return false;
        if (!imageUrl.equals(player.imageUrl)) return false;
        if (!injuryDetails.equals(player.injuryDetails)) return false;
        if (!injuryStatus.equals(player.injuryStatus)) return false;
        if (!lastName.equals(player.lastName)) return false;
        if (!playerCardUrl.equals(player.playerCardUrl)) return false;
        if (!id.equals(player.id)) return false;
        if (!position.equals(player.position)) return false;
        // A null team equals only another null team; otherwise Team.equals decides.
        if (team != null ? !team.equals(player.team) : player.team != null) return false;
        if (!teamId.equals(player.teamId)) return false;
        return url.equals(player.url);

    }

    @Override
    public int hashCode() {
        // Folds each field into the running result with the usual multiplier of 31, in the same
        // field set that equals compares.
        int result = id.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + firstName.hashCode();
        result = 31 * result + lastName.hashCode();
        result = 31 * result + position.hashCode();
        result = 31 * result + teamId.hashCode();
        result = 31 * result + imageUrl.hashCode();
        result = 31 * result + fppg.hashCode();
        result = 31 * result + played;
        result = 31 * result + salary;
        // Booleans contribute 1 or 0, so two players differing only in injured get different
        // hashes.
        result = 31 * result + (probablePitcher ? 1 : 0);
        result = 31 * result + (injured ? 1 : 0);
        result = 31 * result + injuryStatus.hashCode();
        result = 31 * result + injuryDetails.hashCode();
        result = 31 * result + playerCardUrl.hashCode();
        result = 31 * result + (team != null ? team.hashCode() : 0);
        return result;
    }
}
