/*
 * Holds an announcement message plus its document id and label, assigned through the
 * ApiDocumentEntity setters, and an optional list of platform strings. Equality depends only on
 * id, message and label.
 */
package com.cylanix.android.core.announcement;

import com.cylanix.android.core.api_document.ApiDocumentEntity;

import java.util.ArrayList;

public class Announcement implements ApiDocumentEntity
{
    public String documentId       = "";
    public String documentLabel    = "";
    public String message          = "";
    /**
     * Starts as null rather than empty, so code reading platforms must check for null first.
     */
    public ArrayList<String> platforms = null;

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

    @Override public final void setDocumentLabel(String documentLabel)
    {
        this.documentLabel = documentLabel;
    }

    @Override public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(!(o instanceof Announcement))
        {
            return false;
        }

        Announcement that = (Announcement) o;

        // These fields are dereferenced without null checks, so documentId, message and
        // documentLabel must stay non-null for equals and hashCode to work.
        if(!documentId.equals(that.documentId))
        {
            return false;
        }
        if(!message.equals(that.message))
        {
            return false;
        }
        return documentLabel.equals(that.documentLabel);

    }

    @Override public int hashCode()
    {
        int result = documentId.hashCode();
        result = 31 * result + documentLabel.hashCode();
        result = 31 * result + message.hashCode();
        // A null platforms list contributes 0 instead of throwing.
        result = 31 * result + (platforms != null ? platforms.hashCode() : 0);
        return result;
    }
}
