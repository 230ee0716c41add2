package com.gallerel.common.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CacheTableTest
{
    @Test
    public void keepsTheMostRecentlyUsedEntries()
    {
        CacheTable cache = new CacheTable(2);
        cache.put("a", "1");
        cache.put("b", "2");
        // Reading a leaves b as the least recently used, so adding c evicts it.
        assertEquals("1", cache.get("a"));
        assertNull(cache.put("c", "3"));
        assertFalse(cache.containsKey("b"));
        assertTrue(cache.contains("1") && cache.containsValue("3"));
        // put returns the value it replaced.
        assertEquals("1", cache.put("a", "4"));
        assertEquals("3", cache.remove("c"));
        cache.put("d", "5");
        cache.put("e", "6");
        // Adding d and e pushes out a, the older entry.
        assertFalse(cache.containsKey("a"));
    }
}
