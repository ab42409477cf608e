package com.cylanix.android.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * HTTP status codes as the app tells them apart: 2xx success, 401, 422, other 4xx, and the rest.
 */
public enum CylaNixStatusCode {
    HTTP_OK(200),
    HTTP_Created(201),
    HTTP_NoContent(204),
    HTTP_ERROR_Unauthorized(401),
    HTTP_ERROR_UnprocessableEntity(422),
    HTTP_ERROR_Generic4xx(400),
    HTTP_ERROR_Generic(0);

    /**
     * The codes that are not reported as errors.
     */
    public static final Set<Integer> acceptedCodes = Collections.unmodifiableSet(new HashSet<Integer>(Arrays.asList(200, 201, 204, 304)));

    public final int value;

    CylaNixStatusCode(int value) {
        this.value = value;
    }

    public static CylaNixStatusCode fromValue(int value) {
        if (value == 201) {
            return HTTP_Created;
        }
        if (value == 204) {
            return HTTP_NoContent;
        }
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
        return statusCode == HTTP_OK || statusCode == HTTP_Created || statusCode == HTTP_NoContent;
    }
}
