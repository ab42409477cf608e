/*
 * Stores and fetches CacheEntry values under a string key.
 */
package com.cylanix.android.api;

/**
 * Response cache keyed by HttpRequest.urlPath.
 */
public interface CylaNixHttpCache {
    void putEntry(String key, CacheEntry value);

    CacheEntry getEntry(String key);
}
