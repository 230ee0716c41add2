/*
 * Reusable lookup key for DefaultComponentFactoryImpl. set loads a tag and payload, either
 * length-prefixed from a stream in bounded chunks or from an array, into a buffer that is kept
 * between calls and only grows. It then computes the same rolling hash DefaultComponentImpl uses,
 * so a key and a component with equal tag and octets hash alike. equals checks a
 * DefaultComponentImpl by tag, length and each octet.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_CORBA.InStream;

/**
 * Package implementation.  The primary purpose of this class is to provide a helper
 * object used in the demarshalling of DefaultComponent objects.
 */
class ComponentKey
{
    /**
     * Largest single read; before each read the buffer grows by at most this many bytes.
     */
    private static final int READ_CHUNK_SIZE = 65536;

    protected int    m_tag;
    protected int    m_len;
    protected byte[] m_buf;
    /**
     * Capacity of m_buf. It can exceed m_len because the buffer is reused across set calls and
     * never shrinks.
     */
    private   int    m_max;
    private   int    m_hash;

    public boolean equals(Object another)
    {
        boolean result = (this == another);

        if (result == false)
        {
            // Any object other than this key is cast to DefaultComponentImpl, the type the factory
            // builds.
            DefaultComponentImpl other = (DefaultComponentImpl)another;

            result = (other.tag() == m_tag);

            if (result)
            {
                byte[] octets = other.octets();

                // Only the first m_len bytes of m_buf are valid, and the loop stops at the first
                // differing octet.
                result = (octets.length == m_len);

                int i = 0;

                while ((result == true) && (i < m_len))
                {
                    result = (octets[i] == m_buf[i]);
                    i++;
                }
            }
        }

        return result;
    }

    public int hashCode()
    {
        return m_hash;
    }

    //
    // CDR category methods.
    //
    public void set(int tag, InStream in)
    {
        m_tag = tag;
        // read_ulong gives a Java int, so a length of 2^31 or more arrives negative and is
        // rejected with MARSHAL.
        int len = in.read_ulong();

        if (len < 0)
        {
            throw new org.omg.CORBA.MARSHAL("invalid component data length",
                                            0,
                                            org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        int read = 0;

        // Read the data in bounded chunks so that the buffer only grows as far
        // as the stream actually supplies octets.
        while (read < len)
        {
            // For example, with len 150000 and an empty buffer, the chunks are 65536, 65536 and
            // 18928. The buffer grows to 65536, then 131072, then 150000 bytes.
            int chunk = Math.min(len - read, READ_CHUNK_SIZE);

            if (read + chunk > m_max)
            {
                byte[] grown = new byte[read + chunk];

                // Earlier chunks live in the old buffer and must be carried into the larger one
                // before the next read.
                if (read > 0)
                {
                    System.arraycopy(m_buf, 0, grown, 0, read);
                }

                m_buf = grown;
                m_max = grown.length;
            }

            in.read_octet_array(m_buf, read, chunk);
            read += chunk;
        }

        m_len = len;

        // The hash starts at the tag, then for each signed byte h += b + (h << 8). For example,
        // tag 1 with byte 2 gives 1 + 2 + 256 = 259.
        m_hash = m_tag;

        for (int i = 0; i < m_len; i++)
        {
            m_hash += m_buf[i] + (m_hash << 8);
        }
    }

    public void set(int tag, byte[] octets)
    {
        m_tag = tag;
        m_len = octets.length;

        // The buffer is replaced only when too small; m_len, not the buffer length, marks the
        // valid bytes.
        if (m_len > m_max)
        {
            m_max = m_len;
            m_buf = new byte[m_len];
        }

        System.arraycopy(octets, 0, m_buf, 0, m_len);

        m_hash = m_tag;

        for (int i = 0; i < m_len; i++)
        {
            m_hash += m_buf[i] + (m_hash << 8);
        }
    }
}
