/*
 * A contest type filled from an API document: the document id sets id, and the label sets url.
 * Every field starts as an empty string rather than null.
 */
package com.cylanix.android.core.contest;

import com.cylanix.android.core.api_document.ApiDocumentEntity;

public class ContestType implements ApiDocumentEntity {

    public String id;
    public String url;
    public String label;
    public String description;

    public ContestType() {
        this.url = "";
        this.id = "";
        this.label = "";
        this.description = "";
    }

    @Override
    public final void setDocumentId(String documentId) {
        this.id = documentId;
    }

    @Override
    public final String getDocumentId() {
        return this.id;
    }

    /**
     * The document label becomes the type's url.
     */
    @Override
    public final void setDocumentLabel(String documentLabel) {
        this.url = documentLabel;
    }
}
