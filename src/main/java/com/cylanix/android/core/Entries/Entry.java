/*
 * Holds one ranked entry as an API document entity, with ids, position, prize, user and roster
 * links, and lineup selections. equals and hashCode both cover the same eleven fields, and clone()
 * delegates to copy() for a partly independent duplicate.
 */
package com.cylanix.android.core.Entries;

import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.lineup.LineupSelection;
import com.cylanix.android.core.roster.Roster;
import com.cylanix.android.core.user.User;

import java.util.ArrayList;
import java.util.List;

public class Entry implements ApiDocumentEntity, Cloneable
{
    public String documentId = "";

    public String documentLabel = "";

    public int index = 0;

    public int rank = 0;

    public String prize = "";

    public String userId = "";

    public String rosterId = "";

    public List<LineupSelection> selections = new ArrayList<LineupSelection>();

    public User user;

    public Roster roster;

    public int sequence;

    @Override
    public Object clone()
    {
        return copy();
    }

    @Override
    public final void setDocumentId(String documentId)
    {
        this.documentId = documentId;
    }

    @Override
    public final String getDocumentId()
    {
        return this.documentId;
    }

    @Override
    public final void setDocumentLabel(String documentLabel)
    {
        this.documentLabel = documentLabel;
    }

    /**
     * Prepends S to a non-empty id, so "42" gives "S42"; a null or empty id gives an empty string
     * rather than a bare prefix.
     */
    public final String getPrefixedDocumentId()
    {
        if(this.documentId != null && !this.documentId.equals(""))
        {
            return "S" + this.documentId;
        }
        else
        {
            return "";
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o) return true;
        if(!(o instanceof Entry)) return false;

        Entry entry = (Entry) o;

        if(sequence != entry.sequence) return false;
        if(index != entry.index) return false;
        if(rank != entry.rank) return false;
        // These fields are dereferenced directly, so they must be non-null; user and roster below
        // are the only fields compared null-safely.
        if(!documentId.equals(entry.documentId)) return false;
        if(!selections.equals(entry.selections)) return false;
        if(!prize.equals(entry.prize)) return false;
        if(roster != null ? !roster.equals(entry.roster) : entry.roster != null) return false;
        if(!rosterId.equals(entry.rosterId)) return false;
        if(!documentLabel.equals(entry.documentLabel)) return false;
        if(user != null ? !user.equals(entry.user) : entry.user != null) return false;
        return userId.equals(entry.userId);

    }

    @Override
    public int hashCode()
    {
        // Uses a 31-multiplier fold over the same fields equals compares, so equal entries hash
        // alike; a null user or roster contributes 0.
        int result = documentId.hashCode();
        result = 31 * result + documentLabel.hashCode();
        result = 31 * result + index;
        result = 31 * result + rank;
        result = 31 * result + prize.hashCode();
        result = 31 * result + userId.hashCode();
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + rosterId.hashCode();
        result = 31 * result + (roster != null ? roster.hashCode() : 0);
        result = 31 * result + selections.hashCode();
        result = 31 * result + sequence;
        return result;
    }

    private Entry copy()
    {
        Entry entry = null;
        try
        {
            // Object.clone yields a shallow copy of the same runtime class.
            entry = (Entry) super.clone();
            entry.documentId = this.documentId;
            entry.documentLabel = this.documentLabel;
            entry.index = this.index;
            entry.rank = this.rank;
            entry.prize = this.prize;
            entry.userId = this.userId;
            entry.rosterId = this.rosterId;
            entry.sequence = this.sequence;
            // The selections list is shared, not copied, so adding or removing selections on the
            // clone also changes the original.
            entry.selections = this.selections;
            // user and roster, when present, are replaced by the results of their own copy()
            // methods instead of being shared.
            if(this.user != null)
            {
                entry.user = this.user.copy();
            }
            if(this.roster != null)
            {
                entry.roster = this.roster.copy();
            }
        }
        catch(
                CloneNotSupportedException cns
                )
        {
            // On failure the caller gets a blank Entry with default field values, not a copy of
            // this one.
            entry = new Entry();
        }
        return entry;
    }
}
