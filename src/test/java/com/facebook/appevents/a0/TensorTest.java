/*
 * Expects a, built from dimensions 2, 3 and 4, to hold their product 24 both in field a and as the
 * length of b, and an empty dimension array to throw UnsupportedOperationException.
 */
package com.facebook.appevents.a0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TensorTest {

    @Test
    public void bufferHasTheShapeProductAndAnEmptyShapeIsRejected() {
        a tensor = new a(new int[]{2, 3, 4});
        assertEquals(24, tensor.a);
        assertEquals(24, tensor.b.length);
        assertThrows(UnsupportedOperationException.class, () -> new a(new int[0]));
    }
}
