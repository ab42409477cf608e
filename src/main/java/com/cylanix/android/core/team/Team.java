package com.cylanix.android.core.team;

import com.cylanix.android.core.api_document.ApiDocumentEntity;

/**
 * All fields must stay non-null; equals and hashCode dereference each one.
 */
public class Team implements ApiDocumentEntity {

    public String name = "";

    public String abbreviation = "";

    public String city = "";

    public String mascot = "";

    public String logoUrl = "";

    /**
     * The document ID is stored as the team name, so setting it overwrites name and getDocumentId
     * returns it.
     */
    @Override
    public final void setDocumentId(String documentId) {
        name = documentId;
    }

    @Override
    public final String getDocumentId() {
        return name;
    }

    /**
     * The document label becomes the abbreviation.
     */
    @Override
    public final void setDocumentLabel(String documentLabel) {
        abbreviation = documentLabel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Team)) return false;

        Team team = (Team) o;

        if (!mascot.equals(team.mascot)) return false;
        if (!city.equals(team.city)) return false;
        if (!logoUrl.equals(team.logoUrl)) return false;
        if (!name.equals(team.name)) return false;
        return abbreviation.equals(team.abbreviation);

    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + abbreviation.hashCode();
        result = 31 * result + city.hashCode();
        result = 31 * result + mascot.hashCode();
        result = 31 * result + logoUrl.hashCode();
        return result;
    }

}
