/*
 * Mutable model filled through the ApiDocumentEntity setters. Strings default to empty and counts
 * to zero, so only contest and sport can be null when they are left unset.
 */
package com.cylanix.android.core.groupedEntries;

import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.contest.Contest;
import com.cylanix.android.core.sport.Sport;

/**
 * A roster's entries in one contest: how many, the best rank and the prize summary.
 */
public class GroupedEntry implements ApiDocumentEntity {
    public String id = "";
    public String url = "";
    public Contest contest;
    public String contestId = "";
    public String rosterId = "";
    public Sport sport;
    public int count = 0;
    public int cancelledCount = 0;
    /** The entry's rank in the contest. */
    public int position = 0;
    /** The prize summary. */
    public String winnings = "";

    @Override
    public final void setDocumentId(String documentId) {
        this.id = documentId;
    }

    @Override
    public final String getDocumentId() {
        return id;
    }

    /**
     * The document label is stored as url, so the document id maps to id and the label maps to
     * url.
     */
    @Override
    public final void setDocumentLabel(String documentLabel) {
        this.url = documentLabel;
    }
}
