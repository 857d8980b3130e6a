/*
 * Checks by reflection that the int ids in R's nested classes are unique, have top byte 0x7f, and
 * share one second byte per class that no other class uses.
 */
package com.sellerex.books23793;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsLieInThePackageWithOneTypePerClassAndNoRepeats() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> kindTypes = new HashSet<>();
            for (Field field : kind.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // Takes bits 16 to 23, so 0x7f030001 gives type 0x03.
                kindTypes.add((id >>> 16) & 0xff);
                assertTrue("repeated id " + field.getName(), ids.add(id));
            }
            assertEquals(kind.getSimpleName(), 1, kindTypes.size());
            // kindTypes holds one value here, so addAll returns false only when an earlier class
            // already used that type.
            assertTrue("shared type " + kind.getSimpleName(), types.addAll(kindTypes));
        }
        assertEquals(8, types.size());
    }
}
