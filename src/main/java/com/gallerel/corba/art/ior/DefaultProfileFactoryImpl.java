/*
 * Profile counterpart of DefaultComponentFactoryImpl. The single reused ProfileKey is loaded with
 * a tag and profile octets and looked up in a FlyweightMap. create makes a DefaultProfileImpl from
 * a private copy of the key's valid bytes. Both lookup methods are synchronized because they
 * overwrite the shared key.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileFactory;

public class DefaultProfileFactoryImpl extends org.omg.CORBA.LocalObject implements ProfileFactory, FlyweightFactory
{
    private FlyweightMap m_table;
    private ProfileKey   m_key;

    public DefaultProfileFactoryImpl()
    {
        m_table = new FlyweightMap(this);
        m_key   = new ProfileKey();
    }

    public Object create(Object value)
    {
        ProfileKey key = (ProfileKey)value;
        // Only m_len bytes are copied, since the key's buffer is reused and may hold more.
        byte[]     octets = new byte[key.m_len];

        System.arraycopy(key.m_buf, 0, octets, 0, key.m_len);

        return new DefaultProfileImpl(key.m_tag,
                                      octets);
    }

    public synchronized Profile demarshal_profile(int tag, com.gallerel.corba.IT_CORBA.InStream  in)
    {
        m_key.set(tag, in);

        return (Profile)m_table.get(m_key);
    }

    public synchronized Profile get_profile(int tag, byte[] octets)
    {
        m_key.set(tag, octets);

        return (Profile)m_table.get(m_key);
    }

    public String toString()
    {
        return "DefaultProfileFactoryImpl";
    }
}
