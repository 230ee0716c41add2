/*
 * Caches one ComponentSurrogate per tag in a Hashtable keyed by the tag's decimal string. get
 * returns the cached surrogate, or creates one bound to the manager's default component factory
 * and stores it. release drops the whole table and marks the factory released.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_IOR.IORManager;

import java.util.Hashtable;

public class ComponentSurrogateFactory
{
    private Hashtable  m_table;
    private boolean    m_released;
    private IORManager m_manager;

    public ComponentSurrogateFactory(IORManager manager)
    {
        m_released = false;
        m_table    = new Hashtable(13);
        m_manager  = manager;
    }

    public ComponentSurrogate get(int tag)
    {
        ComponentSurrogate result = null;

        synchronized (m_table)
        {
            // Tags are keyed as strings; for example, tag 5 is stored under "5".
            result = (ComponentSurrogate)m_table.get(String.valueOf(tag));
        }

        // Lookup and insertion take the lock separately. If two callers miss on the same tag, each
        // builds a surrogate and the later put is the one kept.
        if (result == null)
        {
            result = new ComponentSurrogate(m_manager.default_component_factory(),
                                            tag);

            synchronized (m_table)
            {
                m_table.put(String.valueOf(tag), result);
            }
        }

        return result;
    }

    //
    // Accessors
    //
    protected Hashtable get_table()
    {
        return m_table;
    }

    public void release(int tag, byte[] octets)
    {
        synchronized (m_table)
        {
            // Both arguments are ignored; the whole table is discarded, not only the entry for one
            // tag.
            m_released = true;
            m_table    = null;
        }
    }

    protected void set_table(Hashtable table)
    {
        m_table = table;
    }

    public String toString()
    {
        return "ComponentSurrogateFactory";
    }
}
