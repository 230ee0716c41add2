/*
 * Gives a byte-array object id content-based equals and hashCode, so ids can be compared and
 * hashed by their bytes rather than by array identity.
 */
package com.gallerel.corba.poa;

// wrapper for byte[]
class IdWrapper
{
    public IdWrapper() 
    { 
    }

    public IdWrapper(byte [] oid)
    {
        // The array is stored by reference, so later changes to the caller's array change this
        // key's equality and hash.
        m_oid = oid;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }

        if(obj != null && obj instanceof IdWrapper)
        {
            byte [] otherId = ((IdWrapper)obj).get_oid();

            // Arrays of different lengths are never equal, even if one is a prefix of the other.
            if(m_oid.length == otherId.length)
            {
                for(int i = 0, n = m_oid.length; i < n; i++)
                {
                    if(m_oid[i] != otherId[i])
                    {
                        return false;
                    }
                }

                return true;
            }
        }

        return false;
    }

    protected byte [] get_oid()
    {
        return m_oid;
    }

    public int hashCode()
    {
        int result = 0;

        // Uses the polynomial 31*h + b over signed bytes, starting from 0. For example, {1, 2}
        // gives (0*31+1)*31+2 = 33, {-1} gives -1, and an empty id gives 0.
        for(int i = 0, n = m_oid.length; i < n; i++)
        {
            result = (result * 31) + m_oid[i];
        }

        return result;
    }

    protected void set_oid(byte [] oid)
    {
        m_oid = oid;
    }

    /**
     * Left null by the no-argument constructor, so set_oid must run before equals or hashCode is
     * used, otherwise the length access throws NullPointerException.
     */
    private byte [] m_oid;
}
