package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.JavaCodebaseComponent;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/**
 * Java codebase component holding one codebase string; its hash is cached, and a null string
 * throws on construction.
 */
public class JavaCodebaseComponentImpl
    extends LocalObject
    implements JavaCodebaseComponent
{
    private String m_codebases;
    private  ORB   m_orb;
    private int    m_hash;

    // --------------------------------------------------------------- //
    // ------------------------ constructors ------------------------- //
    // --------------------------------------------------------------- //

    /**
     * Construct from a string parameter
     */
    public JavaCodebaseComponentImpl(String codebases, ORB orb)
    {
        super();

        m_codebases = codebases;
        m_orb       = orb;
        m_hash      = m_codebases.hashCode();
    }

    /**
     * Return the codebases
     *
     * @return String field value
     */
    public String codebases() {
        return m_codebases;
    }


    public int hashCode() {
        return m_hash;
    }

    // --------------------------------------------------------------- //
    // ------------------- component impl methods -------------------- //
    // --------------------------------------------------------------- //

    /**
     * NB: Called by octets() and marshal_octets().
     */
    private final void marshal_component_data(OutStreamImpl out)
    {
        out.write_string( m_codebases );
        // Flushes so the string reaches the stream before the caller takes the data.
        out.flush();
    }

    /**
     * NB: Doesn't return a CDR encapsulation.
     *
     * @see com.gallerel.corba.IT_IOR.Component#marshal_octets(OutStream)
     */
    public void marshal_octets(OutStream dst)
    {
        OutStreamImpl out = new OutStreamImpl(dst);
        marshal_component_data(out);
    }

    /**
     * <strong>NOTE:</strong> Creates a new array.
     */
    public byte[] octets()
    {
        // Writes into a fresh stream so every call returns a newly built array.
        final OutStreamImpl out = new OutStreamImpl(m_orb, true);
        marshal_component_data(out);
        return out.octets();
    }

    /**
     * Return the tag
     *
     * @return int Tag to identify a Java codebase component.
     */
    public int tag()
    {
        // Matches the tag under which the manager registers this factory.
        return 25;
    }

    public String toString()
    {
        return "JavaCodebaseComponentImpl["
            + "codebases=" + m_codebases
            + "]";
    }


} // End JavaCodebaseComponentImpl class
