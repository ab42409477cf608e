package com.cylanix.android.core.contest;

import com.cylanix.android.core.api_document.ApiDocumentEntity;

/**
 * A contest type filled from an API document; all string fields start empty rather than null.
 */
public class ContestType implements ApiDocumentEntity {

    public String uri;
    public String name;
    public String sport;
    public String description;

    public ContestType() {
        this.name = "";
        this.uri = "";
        this.sport = "";
        this.description = "";
    }

    @Override
    public final void setDocumentId(String documentUri) {
        this.uri = documentUri;
    }

    @Override
    public final String getDocumentId() {
        return this.uri;
    }

    /**
     * The document label becomes the type's name.
     */
    @Override
    public final void setDocumentLabel(String documentLabel) {
        this.name = documentLabel;
    }
}
