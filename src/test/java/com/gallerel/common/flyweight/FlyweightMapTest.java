package com.gallerel.common.flyweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Enumeration;

import org.junit.Test;

public class FlyweightMapTest
{
    @Test
    public void elementsGivesThePooledValuesAndKeysRemoveThem()
    {
        FlyweightMap map = new FlyweightMap(FlyweightFactory.REF_COPIER);
        String pooled = (String) map.get(new String("a"));
        // An equal but distinct key yields the same pooled instance, so the map holds one entry.
        assertSame(pooled, map.get(new String("a")));

        Enumeration values = map.elements();
        assertSame(pooled, values.nextElement());
        assertEquals(1, map.size());
        // Removing by the enumerated key returns the pooled value.
        assertSame(pooled, map.remove(map.keys().nextElement()));
        assertEquals(0, map.size());
    }
}
