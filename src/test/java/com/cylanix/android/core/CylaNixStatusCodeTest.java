/*
 * Checks that CylaNixStatusCode.fromValue maps HTTP codes to what they mean to the app. 200 and
 * 201 both count as HTTP_OK, 401 and 422 have their own values, 404 falls into the generic 4xx
 * value, and 500 into the generic error.
 */
package com.cylanix.android.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** What an HTTP status means to the app: success, wrong credentials, rejected input, other failures. */
public class CylaNixStatusCodeTest {

    @Test
    public void statusCodesMapToTheirMeaning() {
        assertEquals(CylaNixStatusCode.HTTP_OK, CylaNixStatusCode.fromValue(200));
        assertEquals(CylaNixStatusCode.HTTP_OK, CylaNixStatusCode.fromValue(201));
        assertEquals(CylaNixStatusCode.HTTP_ERROR_Unauthorized, CylaNixStatusCode.fromValue(401));
        assertEquals(CylaNixStatusCode.HTTP_ERROR_UnprocessableEntity, CylaNixStatusCode.fromValue(422));
        // 404 has no constant of its own and maps to the generic 4xx value.
        assertEquals(CylaNixStatusCode.HTTP_ERROR_Generic4xx, CylaNixStatusCode.fromValue(404));
        assertEquals(CylaNixStatusCode.HTTP_ERROR_Generic, CylaNixStatusCode.fromValue(500));
        // No answer at all (code 0) is a failure too.
        assertEquals(CylaNixStatusCode.HTTP_ERROR_Generic, CylaNixStatusCode.fromValue(0));
    }
}
