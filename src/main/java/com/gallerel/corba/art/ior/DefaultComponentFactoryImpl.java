/*
 * Produces shared DefaultComponentImpl objects for arbitrary tagged component data. Each lookup
 * loads the single ComponentKey with a tag and octets, from a stream or an array, and looks it up
 * in a FlyweightMap. create turns a key into a component with its own copy of the octets. Both
 * lookup methods are synchronized on the factory because they overwrite that one key.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.ComponentFactory;

public class DefaultComponentFactoryImpl extends org.omg.CORBA.LocalObject
    implements ComponentFactory, FlyweightFactory
{
    private FlyweightMap m_table;
    private ComponentKey m_key;

    public DefaultComponentFactoryImpl()
    {
        m_table = new FlyweightMap(this);
        m_key   = new ComponentKey();
    }

    public Object create(Object value)
    {
        ComponentKey key = (ComponentKey)value;
        // The copy is required because m_buf belongs to the reused key, is overwritten by the next
        // set call and may be longer than m_len.
        byte[]     octets = new byte[key.m_len];

        System.arraycopy(key.m_buf, 0, octets, 0, key.m_len);

        return new DefaultComponentImpl(key.m_tag,
                                        octets);
    }

    public synchronized Component demarshal_component(int tag, com.gallerel.corba.IT_CORBA.InStream  in)
    {
        // set consumes the length prefix and data from the stream before the lookup.
        m_key.set(tag, in);

        return (Component)m_table.get(m_key);
    }

    public synchronized Component get_component(int tag, byte[] octets)
    {
        m_key.set(tag, octets);

        return (Component)m_table.get(m_key);
    }

    public String toString()
    {
        return "DefaultComponentFactoryImpl";
    }
}
