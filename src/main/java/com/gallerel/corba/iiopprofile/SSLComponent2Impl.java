/*
 * Holds one SSL tagged-component value and encodes it as component data: two option-flag shorts, a
 * host name and a port. The fields are fixed at construction. Both encoding paths write through
 * one private routine, so the byte layout always matches what SSLComponent2FactoryImpl reads back.
 * That factory creates these instances and hands them out as shared objects, one for each distinct
 * set of values.
 */
package com.gallerel.corba.iiopprofile;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IIOP_Profile.SSLComponent2;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/** 
 * This class embodies and implements an IIOP SSL tagged component
 * that also carries a host name.
 */
public class SSLComponent2Impl extends LocalObject
                               implements SSLComponent2
{
    private short       m_target_supports; // short
    private short       m_target_requires; // short
    private String      m_host;            // string
    private short       m_port;            // short
    /**
     * Used only by octets() to build a standalone output stream.
     */
    private ORB         m_orb;
    private int         m_hash;

    public SSLComponent2Impl(short target_supports, short target_requires,
                             String host, short port, ORB orb)
    {
        m_target_supports = target_supports;
        m_target_requires = target_requires;
        m_host = host;
        m_port = port;
        m_orb = orb;
        // Computed once, because the fields never change after construction. It uses the same
        // formula as SSLComponent2Key, and the host does not contribute: supports 1, requires 1
        // and port 8443 give 8445.
        m_hash = m_target_supports + m_target_requires + m_port;
    }

    @Override
    public int hashCode()
    {
        return m_hash;
    }

    // --------------------------------------------------------------------
    // Accessor. 
    // --------------------------------------------------------------------

    public String host()
    {
        return m_host;
    }

    // --------------------------------------------------------------------
    // Marshaling OPS. 
    // --------------------------------------------------------------------

    // Utility method that centralizes all marshaling of component data.
    private final void marshal_component_data(OutStreamImpl out)
    {
        // Marshal in definition order.

        out.write_ushort(m_target_supports);
        // The factory decodes in exactly this order and rejects trailing bytes. Adding or
        // reordering a field here needs the same change in its read_component_data.
        out.write_ushort(m_target_requires);
        out.write_string(m_host);
        out.write_ushort(m_port);
        out.flush();
    }

    public void marshal_octets(OutStream out)
    {
        // Wraps the caller's stream so the shared routine writes the fields directly into it.
        marshal_component_data(new OutStreamImpl(out));
    }

    @Override
    public byte[] octets()
    {
        // Marshal the component.

        OutStreamImpl out_stream = new OutStreamImpl(m_orb, true);
        // Each call encodes again into a new stream, because nothing is cached between calls.
        marshal_component_data(out_stream);
        return out_stream.octets();
    }

    // --------------------------------------------------------------------
    // More accessors. 
    // --------------------------------------------------------------------

    public short port()
    {
        return m_port;
    }

    public int tag()
    {
        // The same fixed tag is returned for every instance, whatever the field values are.
        return 1230266177;
    }

    public short target_requires()
    {
        return m_target_requires;
    }

    public short target_supports()
    {
        return m_target_supports;
    }

    // --------------------------------------------------------------------
    // To string. 
    // --------------------------------------------------------------------

    @Override
    public String toString()
    {
        StringBuffer out = new StringBuffer();
        
        out.append("SSLComponentImpl[target_supports=");
        out.append(m_target_supports);
        out.append(",target_requires=");
        out.append(m_target_requires);
        out.append(",host=");
        out.append(m_host);
        out.append(",port=");
        out.append(m_port);
        out.append("]");
        
        return out.toString();
    }
}
