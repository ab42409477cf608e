/*
 * Plain data record for one cached HTTP response, keyed elsewhere by URL path. toResponse rebuilds
 * a response from it, while equals and hashCode compare the same seven fields, so equal entries
 * always hash alike.
 */
package com.cylanix.android.api;

import java.util.List;
import java.util.Map;

public class CacheEntry {
    public String body;
    public int code;
    /**
     * Epoch milliseconds after which the entry is stale. It stays 0 when the response had no Date
     * header.
     */
    public long expires;
    public Map<String, List<String>> headers;
    /**
     * Epoch milliseconds from Last-Modified, or 0 when that header is absent or could not be
     * parsed.
     */
    public long lastModified;
    public String message;
    public String url;

    public final CylaNixHttpResponse toResponse() {
        // The rebuilt response gets an empty message, and url is not part of it.
        return new CylaNixHttpResponse(this.code, "", this.body, this.headers);
    }

    @Override
    public String toString() {
        return "CacheEntry{code=" + this.code + ", expires=" + this.expires + ", lastModified=" + this.lastModified + ", url='" + this.url + '\'' + ", body='" + this.body + '\'' + ", message='" + this.message + '\'' + ", headers=" + this.headers + '}';
    }

    @Override
    public boolean equals(Object o) {
        // Each of the seven fields must match, with a null field equal only to null. The first
        // mismatch returns false.
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CacheEntry that = (CacheEntry) o;
        if (this.code != that.code) {
            return false;
        }
        if (this.expires != that.expires) {
            return false;
        }
        if (this.lastModified != that.lastModified) {
            return false;
        }
        if (this.body != null) {
            if (!this.body.equals(that.body)) {
                return false;
            }
        } else if (that.body != null) {
            return false;
        }
        if (this.headers != null) {
            if (!this.headers.equals(that.headers)) {
                return false;
            }
        } else if (that.headers != null) {
            return false;
        }
        if (this.message != null) {
            if (!this.message.equals(that.message)) {
                return false;
            }
        } else if (that.message != null) {
            return false;
        }
        if (this.url == null) {
            if (that.url != null) {
                equal = false;
            }
        } else if (!this.url.equals(that.url)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int fieldHash;
        int hash;
        // Uses the usual 31 multiplier. Each long is folded to an int by XOR of its high and low
        // 32 bits; for example, expires = 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        int result = ((((((this.code * 31) + ((int) (this.expires ^ (this.expires >>> 32)))) * 31) + ((int) (this.lastModified ^ (this.lastModified >>> 32)))) * 31) + (this.url != null ? this.url.hashCode() : 0)) * 31;
        if (this.body != null) {
            fieldHash = this.body.hashCode();
        } else {
            fieldHash = 0;
        }
        int resultWithBody = (result + fieldHash) * 31;
        if (this.message != null) {
            hash = this.message.hashCode();
        } else {
            hash = 0;
        }
        hash = (resultWithBody + hash) * 31;
        if (this.headers != null) {
            fieldHash = this.headers.hashCode();
        } else {
            fieldHash = 0;
        }
        // Null body, message or headers contribute 0, matching the null rules in equals.
        return hash + fieldHash;
    }
}
