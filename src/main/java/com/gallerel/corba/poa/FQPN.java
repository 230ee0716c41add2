/*
 * Splits a byte range of an object key into successive adapter names separated by zero bytes;
 * next_adapter returns them in order, then null.
 */
package com.gallerel.corba.poa;

/**
 * Utility class for unpacking an FQPN
 */
public class FQPN
{
    private byte m_buffer[];

    private int m_current;

    private int m_end;

    protected FQPN( byte[] fqpn, int offset, int size ) 
    {
        m_buffer = fqpn;
        m_current = offset;
        m_end     = m_current + size - 1;
    }

    /**
     * Example: bytes a,0,b,c,0 with offset 0 and size 5 yield "a", then "bc", then null; a last
     * name with no closing zero is dropped.
     */
    public String next_adapter()
    {
        int          start = m_current;
        int          end   = start;
        String       retval = null;
        
        while (start <= m_end && m_buffer[start] == 0)
            start++;
        end = start;

        if (start <= m_end)
        {
            while (end <= m_end && m_buffer[end] !=0)
                end++;
            if (end <= m_end)
                retval = new String (m_buffer, start, end-start);
        }
        m_current = end+1;
        return retval;
    }

}
