/*
 * Holds a tag and raw octets for a component handled generically. Its hash is computed once in the
 * constructor with the same formula as ComponentKey. It writes itself as a length followed by the
 * octets.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.DefaultComponent;

public class DefaultComponentImpl extends org.omg.CORBA.LocalObject implements DefaultComponent
{
    private int    m_hash;
    private int    m_tag;
    private byte[] m_data;

    public DefaultComponentImpl(int tag, byte[] data)
    {
        m_tag  = tag;
        // The array is kept by reference and returned as is by octets, so holders must not modify
        // it.
        m_data = data;

        m_hash = m_tag;

        for (int i = 0; i < m_data.length; i++)
        {
            m_hash += m_data[i] + (m_hash << 8);
        }
    }

    public int hashCode()
    {
        return m_hash;
    }

    //
    // Component category methods.
    //
    public void marshal_octets(OutStream out)
    {
        int len = m_data.length;

        // The length goes out through write_long; a zero length writes only that value.
        out.write_long(len);

        if (len != 0)
        {
            out.write_octet_array(m_data, 0, len);
        }
    }

    public byte[] octets()
    {
        return m_data;
    }

    public int tag()
    {
        return m_tag;
    }

    public String toString()
    {
        return "DefaultComponentImpl";
    }
}
