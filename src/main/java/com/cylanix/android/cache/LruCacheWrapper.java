/*
 * Keeps up to 300 HTTP cache entries in memory under string keys, evicting the least recently used
 * first once full.
 */
package com.cylanix.android.cache;

import android.util.LruCache;

import com.cylanix.android.api.CacheEntry;
import com.cylanix.android.api.CylaNixHttpCache;

public class LruCacheWrapper implements CylaNixHttpCache {

    /**
     * LruCache's default sizeOf counts each entry as 1, so 300 is an entry count, not bytes.
     */
    private LruCache<String, CacheEntry> cache = new LruCache<>(300);

    @Override
    public final void putEntry(String key, CacheEntry value) {
        cache.put(key, value);
    }

    @Override
    public final CacheEntry getEntry(String key) {
        // Returns null on a miss or after eviction.
        return cache.get(key);
    }
}
