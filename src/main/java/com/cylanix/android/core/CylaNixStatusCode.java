/*
 * Maps an HTTP status number to one of five categories, checking in order so that 401 and 422 win
 * over the generic 4xx range. isSuccess is true only for the 2xx category.
 */
package com.cylanix.android.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * HTTP status codes as the app tells them apart: 2xx success, 401, 422, other 4xx, and the rest.
 */
public enum CylaNixStatusCode {
    HTTP_OK,
    HTTP_ERROR_Unauthorized,
    HTTP_ERROR_UnprocessableEntity,
    HTTP_ERROR_Generic4xx,
    HTTP_ERROR_Generic;

    /**
     * The codes that are not reported as errors.
     */
    public static final Set<Integer> acceptedCodes = Collections.unmodifiableSet(new HashSet<Integer>(Arrays.asList(200, 201, 204, 304)));

    /**
     * The checks run from top to bottom: 204 gives HTTP_OK, 404 gives HTTP_ERROR_Generic4xx, and
     * 302 or 500 fall through to HTTP_ERROR_Generic.
     */
    public static CylaNixStatusCode fromValue(int value) {
        if (value >= 200 && value < 300) {
            return HTTP_OK;
        }
        if (value == 401) {
            return HTTP_ERROR_Unauthorized;
        }
        if (value == 422) {
            return HTTP_ERROR_UnprocessableEntity;
        }
        if (value >= 400 && value < 500) {
            return HTTP_ERROR_Generic4xx;
        }
        return HTTP_ERROR_Generic;
    }

    public static boolean isSuccess(CylaNixStatusCode statusCode) {
        return statusCode == HTTP_OK;
    }
}
