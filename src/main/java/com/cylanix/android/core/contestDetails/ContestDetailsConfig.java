/*
 * Immutable value handed to the details view's reload, holding the contest URL, the name and a
 * state string; ContestDetailsPresenter builds it with the state set to either upcoming or
 * recentOrLive.
 */
package com.cylanix.android.core.contestDetails;

public class ContestDetailsConfig {

    public final String url;
    public final String name;
    public final String state;

    public ContestDetailsConfig(String url, String name, String state) {
        this.url = url;
        this.name = name;
        this.state = state;
    }

    @Override
    public String toString() {
        return "ContestDetailsConfig{" +
                "url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", state='" + state + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContestDetailsConfig that = (ContestDetailsConfig) o;

        // Each field is compared null-safely, so two configs whose fields match, including nulls
        // in the same places, are equal.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (state != null ? !state.equals(that.state) : that.state != null) return false;
        return url != null ? url.equals(that.url) : that.url == null;

    }

    @Override
    public int hashCode() {
        // Null fields hash to 0, which keeps hashCode consistent with equals.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        return result;
    }
}
