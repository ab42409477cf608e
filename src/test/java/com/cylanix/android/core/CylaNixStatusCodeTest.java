package com.cylanix.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** What an HTTP status means to the app: success, wrong credentials, rejected input, other failures. */
public class CylaNixStatusCodeTest {

    @Test
    public void statusCodesMapToTheirMeaning() {
        assertTrue(CylaNixStatusCode.isSuccess(CylaNixStatusCode.fromValue(200)));
        assertTrue(CylaNixStatusCode.isSuccess(CylaNixStatusCode.fromValue(201)));
        assertTrue(CylaNixStatusCode.isSuccess(CylaNixStatusCode.fromValue(204)));
        assertEquals(CylaNixStatusCode.HTTP_ERROR_Unauthorized, CylaNixStatusCode.fromValue(401));
        assertEquals(CylaNixStatusCode.HTTP_ERROR_UnprocessableEntity, CylaNixStatusCode.fromValue(422));
        assertEquals(CylaNixStatusCode.HTTP_ERROR_Generic4xx, CylaNixStatusCode.fromValue(404));
        assertEquals(CylaNixStatusCode.HTTP_ERROR_Generic, CylaNixStatusCode.fromValue(500));
        // No answer at all (code 0) is a failure too.
        assertEquals(CylaNixStatusCode.HTTP_ERROR_Generic, CylaNixStatusCode.fromValue(0));
        for (int failure : new int[]{0, 401, 404, 422, 500}) {
            assertFalse(CylaNixStatusCode.isSuccess(CylaNixStatusCode.fromValue(failure)));
            assertFalse(CylaNixStatusCode.acceptedCodes.contains(failure));
        }
        assertTrue(CylaNixStatusCode.acceptedCodes.contains(304));
    }
}
