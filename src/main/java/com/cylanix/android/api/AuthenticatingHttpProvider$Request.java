/*
 * Immutable holder for a request, its callback and its tag, queued while the session is being
 * renewed and replayed afterwards.
 */
package com.cylanix.android.api;

class AuthenticatingHttpProvider$Request {
    public final AsyncHttpProvider$Callback callback;
    public final HttpRequest request;
    public final Object tag;

    public AuthenticatingHttpProvider$Request(HttpRequest request, AsyncHttpProvider$Callback callback, Object tag) {
        this.tag = tag;
        this.request = request;
        this.callback = callback;
    }
}
