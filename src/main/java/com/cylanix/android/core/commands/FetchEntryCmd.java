package com.cylanix.android.core.commands;

/**
 * entryUrl must be non-null, because equals and hashCode call methods on it directly.
 */
public class FetchEntryCmd
{
    public final String entryUrl;

    public FetchEntryCmd(String entryUrl)
    {
        this.entryUrl = entryUrl;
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

        return entryUrl.equals(that.entryUrl);

    }

    @Override public int hashCode()
    {
        return entryUrl.hashCode();
    }
}
