/*
 * Immutable command holding a URL and timestamp; equal only to another FetchContestCmd of the
 * exact same class with the same timestamp and URL, where two null URLs match.
 */
package com.cylanix.android.core.commands;

public class FetchContestCmd
{
    public final String url;
    public final long timestamp;

    public FetchContestCmd(String url, long timestamp)
    {
        this.url = url;
        this.timestamp = timestamp;
    }

    @Override
    public String toString()
    {
        return "FetchContestCmd{" + "timestamp=" + timestamp + ", url='" + url + '\'' + '}';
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

        FetchContestCmd that = (FetchContestCmd) o;

        if(timestamp != that.timestamp)
        {
            return false;
        }
        return url != null ? url.equals(that.url) : that.url == null;

    }

    @Override
    public int hashCode()
    {
        // Folds the 64-bit timestamp into an int by XORing its high and low halves, the same mix
        // Long.hashCode uses.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }
}
