/*
 * Decodes SSL tagged-component data made of two option-flag shorts and a port, and returns one
 * shared SSLComponentImpl for each distinct set of those three values. Both decoding entry points
 * feed an InStreamImpl into read_component_data. That method reads the fields, rejects trailing
 * bytes and then calls get_ssl_component. get_ssl_component sets the single reusable key while
 * holding a lock on the flyweight table and looks up that key. The table is built with this
 * factory, and its create method constructs a component from the key's fields.
 */
package com.gallerel.corba.iiopprofile;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_IIOP_Profile.SSLComponent;
import com.gallerel.corba.IT_IIOP_Profile.SSLComponentFactory;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.art.cdr.InStreamImpl;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INV_OBJREF;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/**
 * A factory class for SSLComponentImpl class instances.
 */
public class SSLComponentFactoryImpl extends LocalObject
    implements SSLComponentFactory, FlyweightFactory
{
    private ORB                 m_orb = null;
    /**
     * One key object serves every lookup and is overwritten by each call to get_ssl_component. It
     * must only be touched while holding the monitor of m_component_table.
     */
    private SSLComponentKey     m_key = null;
    private FlyweightMap        m_component_table = null;

    public SSLComponentFactoryImpl(ORB orb)
    {
        m_orb = orb;
        m_key = new SSLComponentKey();
        m_component_table = new FlyweightMap(this);
    }

    // For the flyweight factory interface.
    public Object create(Object key_object)
    {
        // Any argument that is not an SSLComponentKey throws ClassCastException. The three shorts
        // are copied into the new component, so later reuse of the key leaves that component
        // unchanged.
        SSLComponentKey key = (SSLComponentKey)key_object;
        return new SSLComponentImpl(key.target_supports(),
                                     key.target_requires(),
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
        // The byte array form needs the ORB to build its input stream. The InStream form in
        // demarshal_component wraps the existing stream instead.
        return read_component_data(new InStreamImpl(m_orb, octets));
    }

    // For the SSLComponentFactory interface.
    public SSLComponent get_ssl_component(short target_supports, 
                                           short target_requires, 
                                           short port)
    {
        SSLComponent cmp = null;
        
        // Setting the shared key and looking it up must happen under one lock. Otherwise another
        // thread could change the key between the two steps and the caller would get a component
        // for other values.
        synchronized (m_component_table)
        {
            m_key.set(target_supports, target_requires, port);

            // Get the flyweight component.
            cmp = (SSLComponent)m_component_table.get(m_key);
        }

        return cmp;
    }

    // Utilities.

    private final SSLComponent read_component_data(InStreamImpl in)
    {
        // Reads supports, requires and port in the order SSLComponentImpl writes them. Unsigned
        // 16-bit values above 32767 become negative shorts.
        short target_supports = in.read_ushort();
        short target_requires = in.read_ushort();
        short port = in.read_ushort();

        // Check that we didn't receive extra tagged component data.

        if (!in.empty())
            throw new INV_OBJREF(
                IIOPProfileExceptionMessages.EXTRA_DATA_IN_TAG_SSL_SEC_TRANS_MSG,
                1230242823, CompletionStatus.COMPLETED_NO);

        // This is reached only when the three fields used up all the input. Any extra byte has
        // already raised INV_OBJREF with COMPLETED_NO.
        in.finished();

        return get_ssl_component(target_supports, target_requires, port);
    }

    // String form.
    public String toString()
    {
        return ("SSLComponentFactoryImpl");
    }

    // --------------------------------------------------------------------
    // Key (for id->component mapping)
    // --------------------------------------------------------------------

    private static class SSLComponentKey
    {
        private short m_target_supports;
        private short m_target_requires;
        private short m_port;
        private int   m_hash;

        SSLComponentKey() 
            {};
 
        /**
         * Matches only an SSLComponentImpl with the same three fields. Another SSLComponentKey is
         * never equal, even when its fields match.
         */
        public boolean equals(Object o) 
        {
            boolean rc = false;
            
            if (o instanceof SSLComponentImpl)
            {
                SSLComponentImpl c = (SSLComponentImpl)o;

                rc = (m_target_supports == c.target_supports() &&
                      m_target_requires == c.target_requires() && 
                      m_port == c.port());
            }
            
            return rc;
	} 

        public int hashCode() 
        { 
            return m_hash; 
        }

        final short port()
        {
            return m_port;
        }

        public void set(short target_supports, short target_requires, short port)
        {
            m_target_supports = target_supports;
            m_target_requires = target_requires;
            m_port = port;
            // Uses the same sum as the hash of SSLComponentImpl, so a key and a component with
            // equal fields hash alike. For example, supports 6, requires 2 and port 443 give 451.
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
