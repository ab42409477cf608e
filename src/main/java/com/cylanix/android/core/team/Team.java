/*
 * Team record filled from an API document. The document id becomes id and the document label
 * becomes url, while code, city and name are plain public fields. Equality and hashing cover all
 * five strings.
 */
package com.cylanix.android.core.team;

import com.cylanix.android.core.api_document.ApiDocumentEntity;

public class Team implements ApiDocumentEntity {

    /**
     * Every field starts empty and must stay non-null, because equals and hashCode call methods on
     * them directly. Passing null to either document setter would make those calls throw.
     */
    public String id = "";

    public String url = "";

    public String code = "";

    public String city = "";

    public String name = "";

    /**
     * The document ID is stored as the team id, so setting it overwrites id and getDocumentId
     * returns it.
     */
    @Override
    public final void setDocumentId(String documentId) {
        id = documentId;
    }

    @Override
    public final String getDocumentId() {
        return id;
    }

    /**
     * The document label becomes the url.
     */
    @Override
    public final void setDocumentLabel(String documentLabel) {
        url = documentLabel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test lets an instance of a subclass equal a Team that has the same five
        // strings.
        if (!(o instanceof Team)) return false;

        Team team = (Team) o;

        if (!city.equals(team.city)) return false;
        if (!code.equals(team.code)) return false;
        if (!name.equals(team.name)) return false;
        if (!id.equals(team.id)) return false;
        return url.equals(team.url);

    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + code.hashCode();
        result = 31 * result + city.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

}
