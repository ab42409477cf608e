/*
 * Receives the result of an asynchronous HTTP request together with the caller's tag.
 */
package com.cylanix.android.api;

public interface AsyncHttpProvider$Callback {
    void onResponse(CylaNixHttpResponse response, Object tag);
}
