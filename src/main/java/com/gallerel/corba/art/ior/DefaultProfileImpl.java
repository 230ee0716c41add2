/*
 * Holds a profile tag and its raw octets and writes them as a length followed by the data. Unlike
 * DefaultComponentImpl, it recomputes its hash on each hashCode call.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.DefaultProfile;

public class DefaultProfileImpl extends org.omg.CORBA.LocalObject implements DefaultProfile
{
    private int    m_tag;
    private byte[] m_data;

    public DefaultProfileImpl(int tag, byte[] data)
    {
        m_tag  = tag;
        m_data = data;
    }

    public int hashCode()
    {
        // Uses the same rolling hash as DefaultComponentImpl. For example, tag 0 with bytes {1,1}
        // gives 1, then 1 + 1 + 256 = 258.
        int hash = m_tag;

        for (int i = 0; i < m_data.length; i++)
        {
            hash += m_data[i] + (hash << 8);
        }

        return hash;
    }

    //
    // Profile category methods.
    //
    public void marshal_octets(OutStream out)
    {
        int len = m_data.length;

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
        return "DefaultProfileImpl";
    }
}
