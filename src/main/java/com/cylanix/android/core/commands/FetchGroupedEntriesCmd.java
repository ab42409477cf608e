/*
 * Immutable command holding a URL, roster id and expected entry count. equals requires the exact
 * same class and matches all three fields, treating two nulls as equal for either string; hashCode
 * folds the same three fields.
 */
package com.cylanix.android.core.commands;

public class FetchGroupedEntriesCmd
{
    public final String url;
    public final String rosterId;
    public final int expectedEntriesCount;

    public FetchGroupedEntriesCmd(String url, String rosterId, int expectedEntriesCount)
    {
        this.url = url;
        this.rosterId = rosterId;
        this.expectedEntriesCount = expectedEntriesCount;
    }

    @Override
    public String toString()
    {
        // Gives a readable form such as FetchGroupedEntriesCmd{url='u', rosterId='r',
        // expectedEntriesCount=2}.
        return "FetchGroupedEntriesCmd{" + "url='" + url + '\'' + ", rosterId='" + rosterId + '\'' + ", expectedEntriesCount=" + expectedEntriesCount + '}';
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }

        FetchGroupedEntriesCmd that = (FetchGroupedEntriesCmd) o;

        if(expectedEntriesCount != that.expectedEntriesCount)
        {
            return false;
        }
        if(rosterId != null ? !rosterId.equals(that.rosterId) : that.rosterId != null)
        {
            return false;
        }
        return url != null ? url.equals(that.url) : that.url == null;

    }

    @Override
    public int hashCode()
    {
        // Example: a null url and rosterId with count 3 give 31 * (31 * 0 + 0) + 3 = 3.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (rosterId != null ? rosterId.hashCode() : 0);
        result = 31 * result + expectedEntriesCount;
        return result;
    }
}
