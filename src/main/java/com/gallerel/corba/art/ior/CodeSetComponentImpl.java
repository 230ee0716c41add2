/*
 * Holds one code set description and a hash supplied by its creator, and writes the description as
 * CDR. marshal_octets writes into a caller's stream and octets writes into a fresh byte array.
 * Both go through marshal_component_data, which writes with CodeSetComponentInfoHelper and then
 * flushes the wrapper stream.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.CodeSetComponent;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CONV_FRAME.CodeSetComponentInfo;
import org.omg.CONV_FRAME.CodeSetComponentInfoHelper;
import org.omg.CORBA.ORB;

public class CodeSetComponentImpl extends org.omg.CORBA.LocalObject implements CodeSetComponent
{
    private CodeSetComponentInfo m_codesets;
    private int                  m_hash;
    private ORB                  m_orb;

    /**
     * The hash is taken as given, not recomputed; CodeSetComponentFactoryImpl.create passes its
     * lookup key's hash here.
     */
    public CodeSetComponentImpl(CodeSetComponentInfo codesets, int hash, ORB orb)
    {
        m_codesets = codesets;
        m_hash     = hash;
        m_orb      = orb;
    }

    public CodeSetComponentInfo codesets()
    {
        return m_codesets;
    }

    public int hashCode()
    {
        return m_hash;
    }

    //
    // Support methods.
    //
    private final void marshal_component_data(OutStreamImpl out)
    {
        CodeSetComponentInfoHelper.write(out, m_codesets);

        // Flushed after every write, whether the wrapper targets a caller's stream or the fresh
        // stream used by octets.
        out.flush();
    }

    //
    // Component category methods.
    //
    public void marshal_octets(OutStream out)
    {
        marshal_component_data(new OutStreamImpl(out));
    }

    public byte[] octets()
    {
        OutStreamImpl out = new OutStreamImpl(m_orb, true);

        marshal_component_data(out);

        return out.octets();
    }

    /**
     * The same tag is reported for every instance, whatever code sets it holds.
     */
    public int tag()
    {
        return 1;
    }

    public String toString()
    {
        StringBuffer result = new StringBuffer();

        result.append("CodeSetComponentImpl[")
              .append("codesets=").append(m_codesets)
              .append("]");

        return result.toString();
    }
}
