/*
 * Holds one SSL tagged-component value, made of two option-flag shorts and a port, and encodes it.
 * The fields are fixed at construction. Both marshal_octets and octets write through one private
 * routine, so the output layout always matches what SSLComponentFactoryImpl.read_component_data
 * decodes. That factory creates these instances and shares one per distinct set of values.
 */
package com.gallerel.corba.iiopprofile;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IIOP_Profile.SSLComponent;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/** 
 * This class embodies and implements the IIOP TAG_SSL_SEC_TRANS
 * tagged component.
 */
public class SSLComponentImpl extends LocalObject
                               implements SSLComponent
{
    private short       m_target_supports; // short
    private short       m_target_requires; // short
    private short       m_port;            // short
    /**
     * Needed only when octets() builds its own output stream.
     */
    private ORB         m_orb;
    private int         m_hash;

    public SSLComponentImpl(short target_supports, short target_requires,
                             short port, ORB orb)
    {
        m_target_supports = target_supports;
        m_target_requires = target_requires;
        m_port = port;
        m_orb = orb;
        // Computed once with the same formula as SSLComponentKey. For example, supports 0,
        // requires 0 and port 80 give 80.
        m_hash = m_target_supports + m_target_requires + m_port;
    }

    @Override
    public int hashCode()
    {
        return m_hash;
    }

    // --------------------------------------------------------------------
    // Marshaling OPS. 
    // --------------------------------------------------------------------

    // Utility method that centralizes all marshaling of component data.
    private final void marshal_component_data(OutStreamImpl out)
    {
        // Marshal in definition order.

        out.write_ushort(m_target_supports);
        // The factory reads back in exactly this order and treats extra bytes as an error. Any
        // change here needs a matching change there.
        out.write_ushort(m_target_requires);
        out.write_ushort(m_port);
        out.flush();
    }

    @Override
    public void marshal_octets(OutStream out)
    {
        // The caller's stream is wrapped, so the fields are appended to what it already holds.
        marshal_component_data(new OutStreamImpl(out));
    }

    @Override
    public byte[] octets()
    {
        // Marshal the component.

        OutStreamImpl out_stream = new OutStreamImpl(m_orb, true);
        // A new stream is encoded on every call, because no bytes are kept on the instance.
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
        // Every instance reports tag 20, whatever its field values are.
        return 20;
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
        out.append(",port=");
        out.append(m_port);
        out.append("]");
        
        return out.toString();
    }
}
