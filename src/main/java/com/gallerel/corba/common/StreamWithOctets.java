/*
 * Lets an octet sequence still waiting on an InStream act as a lookup key, hashing and comparing
 * its bytes on the stream and reading them into a new array only when asked. set reads the length,
 * or takes it from the caller, and hashes the octets. complete_demarshal then moves the stream
 * past the bytes if extract_value did not, and drops the stream reference.
 */
package com.gallerel.corba.common;

import com.gallerel.corba.IT_CORBA.InStream;

import java.io.IOException;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;

// An in stream wrapper.
class StreamWithOctets implements OctetsContainer 
{
    InStream m_stream;
    int     m_len;
    boolean m_extracted;
    int     m_hash;

    final void complete_demarshal()
    {
        // Skip over data if not read
        if (!m_extracted)
        {
            try 
            {
                // The m_len octets are either skipped here or read in extract_value, never both;
                // m_extracted records which one happened.
                m_stream.skip(m_len);
            }
            catch (IOException ex) 
            {
            }
        }
        m_stream = null;
    }

    @Override // java.lang.Object
    public boolean equals(Object test_obj)
    {
        if (this==test_obj)
            return true;
        byte [] test = (byte [])test_obj;
        if (m_len != test.length)
            return false;
        // Compares the octets on the stream with the candidate array; the lengths must already
        // match.
        return m_stream.compare_octet_array(test);
    }

    public final byte[] extract_value() 
    {
        // Don't bother trying to preserve stream readability.
        //   Complete demarshal will be called as soon as we return
        //   from here	
        m_extracted = true;
        byte [] data = new byte[m_len];
        m_stream.read_octet_array(data, 0, m_len);
        return data;
    }

    @Override // java.lang.Object
    public int hashCode()
    {
        return m_hash;
    }

    void set(InStream stream) {
        m_stream = stream;
        // The length arrives as an unsigned long read into an int, so values above 2147483647 show
        // up as negative. They are rejected with MARSHAL after the stream reference is cleared.
        m_len = stream.read_ulong();
        if (m_len < 0)
        {
            m_stream = null;
            throw new MARSHAL("Invalid octet sequence length: " + m_len,
                              0,
                              CompletionStatus.COMPLETED_NO);
        }
        m_extracted = false;
        // The hash covers the next m_len octets on the stream.
        m_hash = m_stream.hash_octet_array(m_len);
    }

    /**
     * Takes a length the caller already knows, so no length prefix is read and no negative check
     * is made.
     */
    void set(InStream stream, int len) {
        m_stream = stream;
        m_len = len;
        m_extracted = false;
        m_hash = m_stream.hash_octet_array(m_len);
    }
}
