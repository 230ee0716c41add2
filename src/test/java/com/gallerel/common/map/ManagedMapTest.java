package com.gallerel.common.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ManagedMapTest
{
    List<Object> m_released = new ArrayList<Object>();
    Object m_keep;

    ManagedMap map(int limit)
    {
        return new ManagedMap(new HashMap(), limit) {
            // Records the released keys in order, whether evicted or removed.
            protected void release(Object key, Object value) { m_released.add(key); }
            // Only m_keep refuses eviction.
            public int signalRemove(Object key, Object value) { return key.equals(m_keep) ? SR_DO_NOT_REMOVE : SR_CAN_REMOVE; }
        };
    }

    @Test
    public void putEvictsTheLeastUsedEntryAtTheLimit()
    {
        ManagedMap m = map(2);
        m.put("a", "1");
        m.put("b", "2");
        // Reading a makes b the least used entry.
        assertEquals("1", m.get("a"));
        // At the limit of 2, adding c evicts b.
        m.put("c", "3");
        assertEquals(2, m.size());
        assertNull(m.get("b"));
        assertEquals("[b]", m_released.toString());
        assertTrue(m.containsKey("a") && m.containsKey("c"));
    }

    @Test
    public void aNewValueForAKeyThatIsThereEvictsNothing()
    {
        ManagedMap m = map(2);
        m.put("a", "1");
        m.put("b", "2");
        // "b" is now the least used entry
        assertEquals("1", m.get("a"));
        // Replacing a value keeps the size at 2, so nothing is evicted.
        m.put("a", "3");
        assertEquals(2, m.size());
        assertEquals("3", m.get("a"));
        assertEquals("2", m.get("b"));
        assertEquals("[]", m_released.toString());
    }

    @Test
    public void anEntryThatRefusesStaysAndTheMapGrows()
    {
        ManagedMap m = map(1);
        m_keep = "a";
        m.put("a", "1");
        // a refuses, so b is added beyond the limit of 1.
        m.put("b", "2");
        assertEquals(2, m.size());
        // An explicit remove goes through despite the refusal and still releases the entry.
        assertEquals("1", m.remove("a"));
        assertEquals("[a]", m_released.toString());
        // drain reports the refusal and clears the map all the same
        m.put("a", "1");
        // drain returns false when an entry refused, yet empties the map.
        assertFalse(m.drain());
        assertEquals(0, m.size());
        m_keep = null;
        m.put("x", "1");
        assertTrue(m.drain());
    }

    @Test
    public void aLoweredLimitIsKeptAndAMissedGetTakesNoPlace()
    {
        ManagedMap m = map(3);
        m.put("a", "1");
        m.put("b", "2");
        m.put("c", "3");
        // Lowering the limit evicts down to it at once.
        m.setLimit(1);
        assertEquals(1, m.getLimit());
        assertEquals(1, m.size());
        m.put("d", "4");
        assertEquals(1, m.size());

        // a key that is not there is not recorded, so the next eviction removes a real entry
        m = map(2);
        // If a missed get were recorded, eviction could pick "x" and leave 3 entries.
        assertNull(m.get("x"));
        m.put("a", "1");
        m.put("b", "2");
        m.put("c", "3");
        assertEquals(2, m.size());
    }
}
