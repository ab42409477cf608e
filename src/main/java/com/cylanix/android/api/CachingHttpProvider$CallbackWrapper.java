/*
 * Callback placed between the network delegate and the caller's callback. For GET requests it
 * swaps a 304 response for the cached entry or stores cacheable responses in the owner's cache,
 * and it then always forwards to the caller with the caller's own tag. The tag it receives must be
 * the HttpRequest that was sent, as CachingHttpProvider arranges.
 */
package com.cylanix.android.api;

import com.cylanix.android.core.Log;

import java.util.Collections;

class CachingHttpProvider$CallbackWrapper implements AsyncHttpProvider$Callback {
    private final AsyncHttpProvider$Callback delegate;
    private final AsyncHttpProvider$Callback noopCallback = new AsyncHttpProvider$Callback() {
        @Override
        public final void onResponse(CylaNixHttpResponse response, Object tag) {
        }
    };
    private final Object requestTag;
    final CachingHttpProvider owner;

    public CachingHttpProvider$CallbackWrapper(CachingHttpProvider cachingHttpProvider, AsyncHttpProvider$Callback operationCallback, Object requestTag) {
        owner = cachingHttpProvider;
        this.requestTag = requestTag;
        // A null caller callback is replaced by a no-op, so the final forward needs no null check.
        if (operationCallback == null) {
            operationCallback = noopCallback;
        }
        delegate = operationCallback;
    }

    @Override
    public final void onResponse(CylaNixHttpResponse response, Object tag) {
        // The tag here is the sent request, not the caller's tag; its urlPath is the cache key.
        HttpRequest targetRequest = (HttpRequest) tag;
        if (!(response == null || targetRequest == null || targetRequest.requestMethod != HttpRequestMethod.Get)) {
            if (response.code == 304) {
                // If there is no cached entry, the 304 response itself is passed on.
                CacheEntry existingEntry = this.owner.cache.getEntry(targetRequest.urlPath);
                if (existingEntry != null) {
                    response = existingEntry.toResponse();
                }
            } else {
                CachingHttpProvider$CallbackWrapper$CacheControl cacheControl = new CachingHttpProvider$CallbackWrapper$CacheControl(this, response);
                if (cacheControl.cacheable) {
                    CacheEntry cacheEntry = new CacheEntry();
                    cacheEntry.code = response.code;
                    cacheEntry.body = response.body;
                    cacheEntry.message = response.message;
                    // The stored headers map is wrapped as read-only, not copied.
                    cacheEntry.headers = Collections.unmodifiableMap(response.headers);
                    if (response.headers.containsKey("Date")) {
                        // The cast to long comes before the multiply. For example, a Date of T ms
                        // with max-age=60 expires at T + 60000.
                        cacheEntry.expires = parseHttpDate(response.getHeader("Date")) + (((long) cacheControl.maxAge) * 1000);
                    }
                    if (response.headers.containsKey("Last-Modified")) {
                        cacheEntry.lastModified = parseHttpDate(response.getHeader("Last-Modified"));
                    }
                    this.owner.cache.putEntry(targetRequest.urlPath, cacheEntry);
                }
            }
        }
        // The caller gets its original tag back, whether the response came from the network or the
        // cache.
        this.delegate.onResponse(response, this.requestTag);
    }

    /**
     * Unparseable dates become 0; for Last-Modified this means no If-Modified-Since is sent later.
     */
    private static long parseHttpDate(String httpDate) {
        try {
            return WebDateTime.getFormatter().parseDateTime(httpDate).getMillis();
        } catch (IllegalArgumentException e) {
            Log.getLogger();
            String tag = CachingHttpProvider.TAG;
            return 0;
        }
    }
}
