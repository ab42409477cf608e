/*
 * Immutable command holding a URL and timestamp, with equality over both fields, exact-class
 * matching, and a null URL equal only to a null URL.
 */
package com.cylanix.android.core.commands;

public class FetchContestUserEntriesCmd
{
    public final String url;
    public final long timestamp;

    public FetchContestUserEntriesCmd(String url, long timestamp)
    {
        this.url = url;
        this.timestamp = timestamp;
    }

    @Override
    public String toString()
    {
        return "FetchContestUserEntriesCmd{" + "url='" + url + '\'' + ", timestamp=" + timestamp + '}';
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

        FetchContestUserEntriesCmd that = (FetchContestUserEntriesCmd) o;

        if(timestamp != that.timestamp)
        {
            return false;
        }
        return url != null ? url.equals(that.url) : that.url == null;

    }

    @Override
    public int hashCode()
    {
        int result = url != null ? url.hashCode() : 0;
        // Example: timestamp 2^32 gives (int)(2^32 ^ 1) = 1, the same contribution as timestamp 1,
        // since only the folded low 32 bits remain.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }
}
