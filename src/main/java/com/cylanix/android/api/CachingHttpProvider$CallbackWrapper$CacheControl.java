/*
 * Reads the first Cache-Control header value of a response and decides whether it may be cached
 * and for how many seconds.
 */
package com.cylanix.android.api;

class CachingHttpProvider$CallbackWrapper$CacheControl {
    public final boolean cacheable;
    public final int maxAge;
    final CachingHttpProvider$CallbackWrapper owner;

    public CachingHttpProvider$CallbackWrapper$CacheControl(CachingHttpProvider$CallbackWrapper callbackWrapper, CylaNixHttpResponse response) {
        owner = callbackWrapper;
        boolean cacheable;
        int maxAge = 0;
        if (response.hasHeader("Cache-Control")) {
            String cacheControlHeaderValue;
            if (response.headers.containsKey("Cache-Control")) {
                cacheControlHeaderValue = response.headers.get("Cache-Control").get(0);
            } else {
                cacheControlHeaderValue = "";
            }
            // For "public, max-age=60", the second part " max-age=60" splits on "=" into two
            // pieces, so maxAge becomes 60 and the scan stops.
            for (String cacheControl : cacheControlHeaderValue.split(",")) {
                if (cacheControl.contains("max-age")) {
                    String[] splitControl = cacheControl.split("=");
                    if (splitControl.length == 2) {
                        maxAge = Integer.parseInt(splitControl[1]);
                        cacheable = true;
                        this.maxAge = maxAge;
                        this.cacheable = cacheable;
                        return;
                    }
                }
            }
            // A Cache-Control header without a usable max-age still counts as cacheable, with
            // maxAge 0, so the entry is stale at once and only useful for revalidation.
            cacheable = true;
        } else {
            // Responses without Cache-Control are never cached.
            cacheable = false;
        }
        this.maxAge = maxAge;
        this.cacheable = cacheable;
    }
}
