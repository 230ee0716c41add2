/*
 * Interns octet sequences so that equal contents share one byte array, looking them up in a
 * FlyweightMap through a reused probe object. The probe is a StreamWithOctets for data still on an
 * InStream, or an OctetsHolder for a slice of a buffer. Each method sets its probe, looks it up
 * and then resets it. The methods are synchronized because both probes are single shared
 * instances.
 */
package com.gallerel.corba.common;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_CORBA.InStream;

public class CORBAOctetSeqFactory implements FlyweightFactory {
    public CORBAOctetSeqFactory()
    {
       m_stream_proto = new StreamWithOctets();
    }

    private FlyweightMap      m_table = new FlyweightMap(this);
    private StreamWithOctets  m_stream_proto;
    private OctetsHolder      m_direct_proto = new OctetsHolder();

    /**
     * Turns a probe key into its byte array, either by reading the bytes from the stream or by
     * taking the buffer slice.
     */
    public Object create(Object key) 
    {
        return ((OctetsContainer)key).extract_value();
    }

    public synchronized byte[] demarshal_octet_sequence(InStream stream) 
    {
        m_stream_proto.set(stream);
        byte[] retval = (byte[])m_table.get(m_stream_proto);
        // Must run after the lookup. It skips the octets when no copy was read, so the stream ends
        // up past the sequence in both cases, and it drops the stream reference.
        m_stream_proto.complete_demarshal();
        return retval;
    }
        
    public synchronized byte[] demarshal_octet_sequence(InStream stream, int len) 
    {
        m_stream_proto.set(stream, len);
        byte[] retval = (byte[])m_table.get(m_stream_proto);
        m_stream_proto.complete_demarshal();
        return retval;
    }

    public synchronized byte[] get(byte[] buffer, int start, int len) 
    {
        m_direct_proto.set(buffer, start, len);
        byte[] retval = (byte[])m_table.get(m_direct_proto);
        // Runs after the lookup so that the shared probe no longer points at the caller's buffer.
        m_direct_proto.clear();
        return retval;
    }
}
