/*
 * Turns Java codebase component data into shared component objects. Both demarshal_component and
 * get_component wrap their input in an InStreamImpl and pass it to read_component_data, which
 * reads one string, rejects trailing bytes and asks get_java_codebase_component for the shared
 * instance. That lookup sets the reusable key m_key and queries the flyweight map, which calls
 * back into create.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.JavaCodebaseComponent;
import com.gallerel.corba.IT_IOR.JavaCodebaseComponentFactory;
import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.cdr.InStreamImpl;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INV_OBJREF;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

public class JavaCodebaseComponentFactoryImpl
    extends LocalObject
    implements JavaCodebaseComponentFactory, FlyweightFactory {

    private ORB                            m_orb;
    private JavaCodebaseComponentKey    m_key; // Reused lookup key
    private FlyweightMap                m_component_table;

    public JavaCodebaseComponentFactoryImpl(ORB orb) {
        m_orb = orb;
        m_key = new JavaCodebaseComponentKey();
        // The map gets this factory, so create is the callback that builds new entries.
        m_component_table = new FlyweightMap(this);
    }

    /**
     * The argument is the reused m_key, so only its codebases string goes into the new component;
     * the key itself is never stored.
     */
    public Object create(Object key_tmp) {
        JavaCodebaseComponentKey key = (JavaCodebaseComponentKey)key_tmp;
        // We always have to create a new one
        return new JavaCodebaseComponentImpl(key.codebases(), m_orb);
    }

    /**
     * @see com.gallerel.corba.IT_IOR.ComponentFactory#demarshal_component(int, InStream)
     */
    public Component demarshal_component(int tag, InStream in) {
        return read_component_data(new InStreamImpl(in));
    }

    /**
     * @see com.gallerel.corba.IT_IOR.ComponentFactory#get_component(int, byte[])
     */
    public Component get_component(int tag, byte[] data) {
        // Parses a raw data array with this factory's ORB, rather than reading from an existing
        // stream.
        final InStreamImpl in = new InStreamImpl(m_orb, data);
        return read_component_data(in);
    }

    /**
     * Returns the shared component for the given codebases.
     */
    public JavaCodebaseComponent get_java_codebase_component(String codebases) {
        JavaCodebaseComponentImpl comp=null;
        // The lock guards the shared m_key between set and get, so two threads cannot overwrite
        // each other's key mid-lookup.
        synchronized(m_component_table) {
            m_key.set(codebases);
            comp = (JavaCodebaseComponentImpl) m_component_table.get(m_key);
        }
        return comp;
    }

    private final JavaCodebaseComponent read_component_data(InStreamImpl in) {
        final String codebases = in.read_string();
        // Any bytes left after the string make the component invalid, so INV_OBJREF is thrown
        // before the stream is marked finished.
        if (!in.empty()) {
            throw new INV_OBJREF (CoreExceptionMessages.TRAILING_DATA_IN_TAG_JAVA_CODEBASE_MSG,
                                   1230242049,
                                   CompletionStatus.COMPLETED_NO);
        }
        in.finished();
        return get_java_codebase_component(codebases);
    }


    public String toString() {
        return "JavaCodebaseComponentFactoryImpl";
    }


    private static class JavaCodebaseComponentKey {

        private String m_codebases;
        private int    m_hash;

        JavaCodebaseComponentKey() {
            super();
        }

        // ------------------------------------------------------------------- //
        // ---------------------- PUBLIC ENTRY POINTS ------------------------ //
        // ------------------------------------------------------------------- //

        final String codebases() {
            return m_codebases;
        }

        // Needed for flyweight map
        public boolean equals(Object target) {
            // Matches only stored JavaCodebaseComponentImpl values with equal codebases text; a
            // key compared with another key returns false.
            boolean ret=false;
            if (target instanceof JavaCodebaseComponentImpl) {
                JavaCodebaseComponentImpl p=(JavaCodebaseComponentImpl)target;
                ret = m_codebases.equals( p.codebases() );

            }
            return ret;
        }

        public int hashCode() {
            return m_hash;
        }

        public void set(String codebases) {
            m_codebases = codebases;
            // Uses String.hashCode, the same value JavaCodebaseComponentImpl keeps in m_hash, so a
            // key and its matching component hash alike.
            m_hash      = m_codebases.hashCode();
        }
    }
}
