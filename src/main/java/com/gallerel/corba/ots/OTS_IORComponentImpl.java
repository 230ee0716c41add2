package com.gallerel.corba.ots;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.Component;

import org.omg.CORBA.LocalObject;

public class
OTS_IORComponentImpl
    extends LocalObject
    implements Component
{
    public OTS_IORComponentImpl (OTSPerORBState per_orb_state, short tpv)
    {
        m_per_orb_state = per_orb_state;
        m_tpv = tpv;
        // The encoding is computed once, so marshal_octets and octets() always return the same
        // four bytes.
        m_octets = OTS_TPV_Encapsulation.encapsulate_policy (m_tpv);
    }

    // ----------------------------- IOR interface -----------------------------

    public void marshal_octets (OutStream stream) {
        //  In this case, the octets are already CDR encoded, so we need to
        //  avoid introducing alignment padding...
        stream.write_ulong(4);
        // Writes the length 4 and then the raw bytes, because encapsulate_policy always produces
        // exactly four.
        stream.write_octet_array (m_octets, 0, 4);
    }

    public byte[] octets () { return m_octets; }

    public int tag() {
        // Must match the tag that OTS_IOREndpointManagerImpl passes to get_component.
        return 26;
    }

    // ------------------------------- internal --------------------------------

    private OTSPerORBState m_per_orb_state;
    private short m_tpv;
    private byte[] m_octets;
}
