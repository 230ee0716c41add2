/*
 * Lets a slice of an existing byte buffer act as a lookup key that equals any byte array with the
 * same contents, and copies the slice out only when a separate array is needed.
 */
package com.gallerel.corba.common;

// An octet sequence wrapper.
class OctetsHolder implements OctetsContainer 
{
    private byte[] m_bytes;
    private int    m_offset; 
    private int    m_length; 
    private int    m_hash;

    final void clear()
    {
        m_bytes = null;
    }

    @Override // java.lang.Object
    public boolean equals(Object test_obj)
    {
        if (this==test_obj)
            return true;
        // The other object is taken to be a byte array and is compared element by element with the
        // slice.
        byte [] test = (byte [])test_obj;
        if (test==m_bytes)
            return true;
        if (m_length != test.length)
            return false;

        for (int i = 0; i < m_length; i++)
        {
            if (test[i] != m_bytes[m_offset + i])
                return false;
        }
        return true;
    }

    public final byte[] extract_value()
    {
        // A slice that covers the whole buffer returns that buffer itself, with no copy.
        if (m_offset == 0 && m_length == m_bytes.length)
            return m_bytes;
        byte [] lval = new byte[m_length];
        System.arraycopy(m_bytes, m_offset, lval, 0, m_length);
        return lval;
    }

    @Override // java.lang.Object
    public int hashCode()
    {
        return m_hash;
    }

    void set(byte[] bytes, int offset, int length)
    {
        m_bytes = bytes;
        m_offset = offset;
        m_length = length;

        m_hash = 0;
        // Each byte updates the hash as m_hash*257 + b using signed bytes, so {1, 2} gives 1 and
        // then 259.
        for (int i = m_offset; i < m_offset + m_length; i++)
        {
            m_hash += (m_hash << 8) + (m_bytes[i]);
        }
     }

}
