/*
 * Caching front for an AsyncHttpProvider, keyed by URL path. A fresh cache entry answers at once
 * without a network call. A stale or missing entry sends the request to the delegate, with
 * If-Modified-Since added when a Last-Modified time is known. A CallbackWrapper then updates the
 * cache and forwards the response.
 */
package com.cylanix.android.api;

import com.cylanix.android.core.DateFactory;

public class CachingHttpProvider implements AsyncHttpProvider {
    static final String TAG = CachingHttpProvider.class.getSimpleName();
    final CylaNixHttpCache cache;
    private final DateFactory dateFactory;
    private final AsyncHttpProvider delegate;

    public CachingHttpProvider(AsyncHttpProvider delegate, CylaNixHttpCache cache, DateFactory dateFactory) {
        this.cache = cache;
        this.dateFactory = dateFactory;
        this.delegate = delegate;
    }

    @Override
    public final void execute(HttpRequest request, AsyncHttpProvider$Callback callback) {
        execute(request, callback, null);
    }

    @Override
    public final void execute(HttpRequest httpRequest, AsyncHttpProvider$Callback callback, Object tag) {
        HttpRequest request = httpRequest;
        // A null request is dropped, and the callback is never called.
        if (request != null) {
            CacheEntry entry = this.cache.getEntry(request.urlPath);
            if (entry != null) {
                // Fresh means the expiry is later than the current time from dateFactory.
                if (entry.expires > this.dateFactory.now().getTime()) {
                    if (callback != null) {
                        callback.onResponse(entry.toResponse(), tag);
                    }
                } else {
                    if (entry.lastModified != 0) {
                        // A 304 reply to this conditional request is replaced by the cached entry
                        // in the wrapper.
                        request = request.withHeader("If-Modified-Since", WebDateTime.getFormatter().print(entry.lastModified));
                    }
                    // The request itself is passed as the tag, so the wrapper can read its method
                    // and urlPath; the caller's tag travels inside the wrapper.
                    this.delegate.execute(request, wrapCallback(callback, tag), request);
                }
            } else {
                this.delegate.execute(request, wrapCallback(callback, tag), request);
            }
        }
    }

    private CachingHttpProvider$CallbackWrapper wrapCallback(AsyncHttpProvider$Callback callback, Object tag) {
        return new CachingHttpProvider$CallbackWrapper(this, callback, tag);
    }
}
