/*
 * Contract for entities whose document id and label are assigned externally.
 */
package com.cylanix.android.core.api_document;

public interface ApiDocumentEntity
{
    public void setDocumentId(String documentId);

    public String getDocumentId();

    public void setDocumentLabel(String documentLabel);
}
