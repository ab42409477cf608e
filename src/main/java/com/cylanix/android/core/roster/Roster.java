/*
 * Mutable roster record that serves as an ApiDocumentEntity and can be copied. The document id and
 * label go into id and url. equals and hashCode agree on the same ten fields and leave status out,
 * so two rosters that differ only in status are equal. copy, also reached through clone, shares
 * every field with the original except fixtures, which gets its own FixtureList copy.
 */
package com.cylanix.android.core.roster;

import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.fixtures.FixtureList;
import com.cylanix.android.core.lineup.LineupSelectionStatus;

import java.math.BigDecimal;

public class Roster implements ApiDocumentEntity, Cloneable {

    public int entryCount = 0;
    public int groupedEntryCount = 0;
    public int playerPeriodsRemaining = 0;
    public String url = "";
    public String name = "";
    public String id = "";
    public String fixtureListId = "";
    public String groupedEntriesUrl = "";
    public BigDecimal score = new BigDecimal(0);
    /**
     * May stay null; equals, hashCode and copy all check for that before using it.
     */
    public FixtureList fixtures = null;
    /**
     * Not compared in equals or hashed, and copy does not replace it, so a copy shares this same
     * object.
     */
    public LineupSelectionStatus status = new LineupSelectionStatus();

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
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a subclass instance never equals a Roster.
        if (o == null || getClass() != o.getClass()) return false;

        Roster roster = (Roster) o;

        if (entryCount != roster.entryCount) return false;
        if (groupedEntryCount != roster.groupedEntryCount) return false;
        if (playerPeriodsRemaining != roster.playerPeriodsRemaining) return false;
        // Each reference field is checked null-safely, so two rosters with null in the same field
        // still compare equal.
        if (fixtures != null ? !fixtures.equals(roster.fixtures) : roster.fixtures != null)
            return false;
        if (fixtureListId != null ? !fixtureListId.equals(roster.fixtureListId) : roster.fixtureListId != null)
            return false;
        if (groupedEntriesUrl != null ? !groupedEntriesUrl.equals(roster.groupedEntriesUrl) : roster.groupedEntriesUrl != null)
            return false;
        if (name != null ? !name.equals(roster.name) : roster.name != null) return false;
        if (id != null ? !id.equals(roster.id) : roster.id != null) return false;
        if (score != null ? !score.equals(roster.score) : roster.score != null) return false;
        return url != null ? url.equals(roster.url) : roster.url == null;

    }

    @Override
    public int hashCode() {
        // Starts from the three counts, then folds in each reference field with 31 as the
        // multiplier, using 0 for null.
        int result = entryCount;
        result = 31 * result + groupedEntryCount;
        result = 31 * result + playerPeriodsRemaining;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (fixtureListId != null ? fixtureListId.hashCode() : 0);
        result = 31 * result + (groupedEntriesUrl != null ? groupedEntriesUrl.hashCode() : 0);
        result = 31 * result + (score != null ? score.hashCode() : 0);
        result = 31 * result + (fixtures != null ? fixtures.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Starts from Object.clone, which copies every field by reference. The assignments below
     * repeat that for the listed fields, and only fixtures is then replaced.
     */
    public final Roster copy() {
        Roster copy;

        try {
            copy = (Roster) super.clone();
            copy.entryCount = this.entryCount;
            copy.groupedEntryCount = this.groupedEntryCount;
            copy.playerPeriodsRemaining = this.playerPeriodsRemaining;
            copy.url = this.url;
            copy.name = this.name;
            copy.id = this.id;
            copy.fixtureListId = this.fixtureListId;
            copy.groupedEntriesUrl = this.groupedEntriesUrl;
            copy.score = this.score;

            // Gets the result of FixtureList.copy instead of the shared reference; a null fixtures
            // stays null in the copy.
            if (this.fixtures != null) {
                copy.fixtures = this.fixtures.copy();
            }
        } catch (CloneNotSupportedException e) {
            // Because Roster implements Cloneable, Object.clone does not throw here; if it did,
            // the caller would receive a default Roster and not a copy.
            copy = new Roster();
        }

        return (copy);
    }
}
