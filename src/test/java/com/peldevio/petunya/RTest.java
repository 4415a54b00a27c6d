/*
 * Checks, by reflection over each class nested in R, that every static int field holds an id whose
 * top byte is 0x7f, whose type byte is shared within that class and is unique across classes, and
 * that no id repeats within a class.
 */
package com.peldevio.petunya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachNestedClassHandsOutIdsOfItsOwnTypeInTheAppPackage() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                // A null receiver works only for static fields.
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // For example, 0x7f020001 gives type 0x02.
                    type = (id >> 16) & 0xff;
                }
                assertEquals(name, (int) type, (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            // A nested class with no fields adds a null type.
            assertTrue(kind.getSimpleName() + " shares a type", types.add(type));
        }
    }
}
