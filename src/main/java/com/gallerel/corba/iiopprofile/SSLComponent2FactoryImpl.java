/*
 * Decodes SSL tagged-component data made of two option-flag shorts, a host name and a port, and
 * returns one shared SSLComponent2Impl for each distinct set of values. Both decoding entry points
 * wrap their input in an InStreamImpl and pass it to read_component_data. That method reads the
 * fields, rejects any trailing bytes and then calls get_ssl_component. get_ssl_component loads the
 * single reusable key while holding a lock on the flyweight table and looks up that key. The table
 * is built with this factory, and its create method builds a new component from the key's fields.
 */
package com.gallerel.corba.iiopprofile;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_IIOP_Profile.SSLComponent2;
import com.gallerel.corba.IT_IIOP_Profile.SSLComponent2Factory;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.art.cdr.InStreamImpl;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INV_OBJREF;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/**
 * A factory class for SSLComponent2Impl class instances.
 */
public class SSLComponent2FactoryImpl extends LocalObject
    implements SSLComponent2Factory, FlyweightFactory
{
    private ORB                 m_orb = null;
    /**
     * One key object serves every lookup, and get_ssl_component overwrites its fields each time,
     * so the key may only be touched while holding the monitor of m_component_table.
     */
    private SSLComponent2Key    m_key = null;
    private FlyweightMap        m_component_table = null;

    public SSLComponent2FactoryImpl(ORB orb)
    {
        m_orb = orb;
        m_key = new SSLComponent2Key();
        m_component_table = new FlyweightMap(this);
    }

    // For the flyweight factory interface.
    public Object create(Object key_object)
    {
        // Any argument that is not an SSLComponent2Key throws ClassCastException. The component
        // copies the key's current field values, so reusing the key later does not change a
        // component that was already built.
        SSLComponent2Key key = (SSLComponent2Key)key_object;
        return new SSLComponent2Impl(key.target_supports(),
                                     key.target_requires(),
                                     key.host(),
                                     key.port(),
                                     m_orb);
    }

    // For the CORBA::ComponentFactory interface.
    public Component demarshal_component(int tag, InStream octets)
    {
        return read_component_data(new InStreamImpl(octets));
    }

    public Component get_component(int tag, byte[] octets)
    {
        // Unlike demarshal_component, this raw byte array form needs the ORB to build its input
        // stream. Decoding after that step is the same.
        return read_component_data(new InStreamImpl(m_orb, octets));
    }

    // For the SSLComponent2Factory interface.
    public SSLComponent2 get_ssl_component(short target_supports, 
                                           short target_requires, 
                                           String host,
                                           short port)
    {
        SSLComponent2 cmp = null;
        
        // The lock covers both setting the shared key and the lookup. Without it, two threads
        // could overwrite each other's key fields between set and get, and one of them would get a
        // component for the wrong values.
        synchronized (m_component_table)
        {
            m_key.set(target_supports, target_requires, host, port);

            // Get the flyweight component.
            cmp = (SSLComponent2)m_component_table.get(m_key);
        }

        return cmp;
    }

    // Utilities.

    private final SSLComponent2 read_component_data(InStreamImpl in)
    {
        // Fields are read in the order SSLComponent2Impl writes them: supports, requires, host,
        // port. Each unsigned 16-bit value lands in a Java short, so a port of 65535 is held as
        // -1.
        short target_supports = in.read_ushort();
        short target_requires = in.read_ushort();
        String host = in.read_string();
        short port = in.read_ushort();

        // Check that we didn't receive extra tagged component data.

        if (!in.empty())
            throw new INV_OBJREF(
                IIOPProfileExceptionMessages.EXTRA_DATA_IN_TAG_SSL_SEC_TRANS_MSG,
                1230242823, CompletionStatus.COMPLETED_NO);

        // This is reached only when no bytes remain after the four fields. Any leftover byte has
        // already raised INV_OBJREF with COMPLETED_NO.
        in.finished();

        // Decoded components go through the same lookup as components requested directly by value.
        return get_ssl_component(target_supports, target_requires, host, port);
    }

    // String form.
    public String toString()
    {
        return ("SSLComponent2FactoryImpl");
    }

    // --------------------------------------------------------------------
    // Key (for id->component mapping)
    // --------------------------------------------------------------------

    private static class SSLComponent2Key
    {
        private short m_target_supports;
        private short m_target_requires;
        private String m_host;
        private short m_port;
        private int   m_hash;

        SSLComponent2Key() 
            {};
 
        /**
         * Matches only an SSLComponent2Impl and compares all four fields, including host. Another
         * key is never equal, even when its fields are the same. m_host.equals throws
         * NullPointerException if the host was set to null.
         */
        public boolean equals(Object o) 
        {
            boolean rc = false;
            
            if (o instanceof SSLComponent2Impl)
            {
                SSLComponent2Impl c = (SSLComponent2Impl)o;

                rc = (m_target_supports == c.target_supports() &&
                      m_target_requires == c.target_requires() && 
                      m_host.equals(c.host()) && 
                      m_port == c.port());
            }
            
            return rc;
	} 

        public int hashCode() 
        { 
            return m_hash; 
        }

        final String host()
        {
            return m_host;
        }

        final short port()
        {
            return m_port;
        }

        public void set(short target_supports, short target_requires, String host, short port)
        {
            m_target_supports = target_supports;
            m_target_requires = target_requires;
            m_host = host;
            m_port = port;
            // Uses the same sum as the hash of SSLComponent2Impl, so a key and a component with
            // equal fields hash alike. The host is left out: supports 6, requires 2 and port 443
            // give 451 for any host.
            m_hash = m_target_supports + m_target_requires + m_port;
        }

        final short target_requires()
        {
            return m_target_requires;
        }

        final short target_supports()
        {
            return m_target_supports;
        }
    }
}
