/*
 * Adapts the blocking HttpProvider to the AsyncHttpProvider interface. Each execute call runs the
 * request synchronously through a DefaultHttpProvider and hands the response, with the caller's
 * tag, straight to the callback.
 */
package com.cylanix.android.api;

import com.cylanix.android.services.ReleaseModeDebugProvider;

/**
 * Executes a request as it is: no session token, no cache, no analytics. The callback runs on the
 * calling thread. Relative routes resolve against the same API base URL as DefaultHttpProvider.
 */
public class PlainHttpProvider implements AsyncHttpProvider {
    private final HttpProvider httpProvider = new DefaultHttpProvider(new ReleaseModeDebugProvider());

    @Override
    public final void execute(HttpRequest request, AsyncHttpProvider$Callback callback) {
        execute(request, callback, null);
    }

    @Override
    public final void execute(HttpRequest request, AsyncHttpProvider$Callback callback, Object tag) {
        // Blocks until the response is ready; with a null callback the request is still sent and
        // the result dropped.
        CylaNixHttpResponse response = httpProvider.execute(request);
        if (callback != null) {
            callback.onResponse(response, tag);
        }
    }
}
