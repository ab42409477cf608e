package com.cylanix.android.core.commands;

/**
 * entryId must be non-null, because equals and hashCode call methods on it directly.
 */
public class FetchEntryCmd
{
    public final String entryId;

    public FetchEntryCmd(String entryId)
    {
        this.entryId = entryId;
    }

    @Override public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(!(o instanceof FetchEntryCmd))
        {
            return false;
        }

        FetchEntryCmd that = (FetchEntryCmd) o;

        return entryId.equals(that.entryId);

    }

    @Override public int hashCode()
    {
        return entryId.hashCode();
    }
}
