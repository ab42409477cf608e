package com.cylanix.android.core.roster;

import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.fixtures.FixtureList;
import com.cylanix.android.core.lineup.LineupSelectionStatus;

import java.math.BigDecimal;

public class Roster implements ApiDocumentEntity, Cloneable {

    public int rank = 0;
    public int slots = 0;
    public int entryCount = 0;
    public String name = "";
    public String ownerId = "";
    public String id = "";
    public String groupKey = "";
    public String contestKey = "";
    public BigDecimal salary = new BigDecimal(0);
    public FixtureList fixtures = null;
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
    public final void setDocumentLabel(String name) {
        this.name = name;
    }

    /**
     * Unlike Player, every reference field is checked for null. getClass() keeps subclasses from
     * ever being equal to a Roster.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Roster roster = (Roster) o;

        if (rank != roster.rank) return false;
        if (slots != roster.slots) return false;
        if (entryCount != roster.entryCount) return false;
        if (fixtures != null ? !fixtures.equals(roster.fixtures) : roster.fixtures != null)
            return false;
        if (groupKey != null ? !groupKey.equals(roster.groupKey) : roster.groupKey != null)
            return false;
        if (contestKey != null ? !contestKey.equals(roster.contestKey) : roster.contestKey != null)
            return false;
        if (ownerId != null ? !ownerId.equals(roster.ownerId) : roster.ownerId != null) return false;
        if (id != null ? !id.equals(roster.id) : roster.id != null) return false;
        if (salary != null ? !salary.equals(roster.salary) : roster.salary != null) return false;
        return name != null ? name.equals(roster.name) : roster.name == null;

    }

    @Override
    public int hashCode() {
        // This hashes the same fields that equals compares. Keep the two in step.
        int result = rank;
        result = 31 * result + slots;
        result = 31 * result + entryCount;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (ownerId != null ? ownerId.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (groupKey != null ? groupKey.hashCode() : 0);
        result = 31 * result + (contestKey != null ? contestKey.hashCode() : 0);
        result = 31 * result + (salary != null ? salary.hashCode() : 0);
        result = 31 * result + (fixtures != null ? fixtures.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Strings and BigDecimal are immutable, so sharing them with the copy is harmless. Only
     * fixtures is deep-copied, so changing the copy's fixtures leaves this roster's fixtures
     * unchanged.
     */
    public final Roster copy() {
        Roster copy;

        try {
            copy = (Roster) super.clone();
            copy.rank = this.rank;
            copy.slots = this.slots;
            copy.entryCount = this.entryCount;
            copy.name = this.name;
            copy.ownerId = this.ownerId;
            copy.id = this.id;
            copy.groupKey = this.groupKey;
            copy.contestKey = this.contestKey;
            copy.salary = this.salary;

            // When fixtures is null, the copy already holds null from super.clone().
            if (this.fixtures != null) {
                copy.fixtures = this.fixtures.copy();
            }
        } catch (CloneNotSupportedException e) {
            // Roster implements Cloneable, so this branch is not reached in practice.
            copy = new Roster();
        }

        return (copy);
    }
}
