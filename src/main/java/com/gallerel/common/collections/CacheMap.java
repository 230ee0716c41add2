package com.gallerel.common.collections;

import java.util.HashMap;

/**
 * Maps int keys (stream positions) to objects.  Nothing is ever evicted: a key stays readable
 * for as long as the map lives.
 */
public class CacheMap
{
    public void put(int key, Object value)
    {
        // Boxed key; a put on an existing key replaces the earlier value.
        m_map.put(Integer.valueOf(key), value);
    }

    public Object get(int key)
    {
        return m_map.get(Integer.valueOf(key));
    }

    private final HashMap m_map = new HashMap();
}
