/*
 * Runs an HTTP request and delivers its response to a callback, optionally with a tag.
 */
package com.cylanix.android.api;

public interface AsyncHttpProvider {
    void execute(HttpRequest httpRequest, AsyncHttpProvider$Callback callback);

    void execute(HttpRequest httpRequest, AsyncHttpProvider$Callback callback, Object tag);
}
