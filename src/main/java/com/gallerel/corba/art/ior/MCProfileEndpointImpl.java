package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileEndpoint;

import org.omg.CORBA.LocalObject;

/**
 * Endpoint made of an endpoint id and its components; arrays are held by reference and compared by
 * identity.
 */
public class MCProfileEndpointImpl extends LocalObject implements ProfileEndpoint {

    private MCProfileFactoryImpl m_factory;
    private byte []              m_endpoint_id;
    private Component []         m_components;


    //
    // Default constructor
    //
    protected MCProfileEndpointImpl() {
        super();
    }

    // ------------------------------------------------------------------- //
    // --------------------- constructor and helpers --------------------- //
    // ------------------------------------------------------------------- //

    public MCProfileEndpointImpl(MCProfileFactoryImpl factory, byte []endpoint_id, Component []components) {
        super();

        m_factory     = factory;
        m_endpoint_id = endpoint_id; // Just keep a reference to it locally
        m_components  = components;
    }


    // ------------------------------------------------------------------- //
    // -------------------------- ProfileEndpoint ------------------------ //
    // ------------------------------------------------------------------- //

    // Overides java.lang.Object.equals(Object)
    public boolean equals(Object target) {
        boolean ret;
        // Throws ClassCastException when given anything other than an MCProfileEndpointImpl.
        final MCProfileEndpointImpl endpoint = (MCProfileEndpointImpl)target;

        // First check endpoint using identity, then length, then values
        if ( m_endpoint_id != endpoint.m_endpoint_id ) {
            // Endpoint ids are compared by identity, so equal bytes held in different arrays do
            // not count as equal.
            ret = false;
        } else if ( m_components == endpoint.m_components ) {
            ret = true;
        } else if ( m_components.length != endpoint.m_components.length ) {
               // NOTE: since endpoint id's the same, we won't bother to check the contents.
               ret = true;
           } else {
               // Endpoint ids are the same, so lastly just check the contents of components
               //   By definition they must be the same length
               final int limit = m_components.length;
               ret = true;
               for (int x=0; x<limit; x++) {
                   // Components are compared by identity
                   if ( m_components[x] != endpoint.m_components[x] ) {
                       ret = false;
                       break;
                   }
               }
        }

        return ret;
    }


    // Overides com.gallerel.corba.IT_IOR.ProfileEndpoint.get_components
    public Component [] get_components() {
        return m_components;
    }


    // Overides com.gallerel.corba.IT_IOR.ProfileEndpoint.get_endpoint_id
    public byte [] get_endpoint_id() {
        return m_endpoint_id;
    }


    public MCProfileFactoryImpl get_factory() {
        return m_factory;
    }


    // ----------------------------------------------------------------------- //
    // ---------------------- INTERNAL PROFILEENDPOINT API ------------------- //
    // ----------------------------------------------------------------------- //

    /**
     * Return a profile for this endpoint.
     * Object Keys for an endpoint are  [published_object_key|endpoint_id|my_object_key]
     *
     * @param published_object_key Object Key for the published object: this will be placed before the endpoint_id
     * @param my_object_key Object Key for the local object being registered: this will be appended after the endpoint_id
     */
    public Profile get_profile(byte[] published_object_key, byte[] my_object_key) {
        // Ensure we have no null arrays
        int published_object_key_len = (published_object_key == null) ? 0 : published_object_key.length;
        int my_object_key_len        = (my_object_key        == null) ? 0 : my_object_key.length;
        // Missing key parts count as zero length, so a null key concatenates as nothing.
        int endpoint_id_len          = (m_endpoint_id        == null) ? 0 : m_endpoint_id.length;

        // Create the ID for the profile
        byte[] id = null;
        // With no key parts the endpoint id array itself is passed on, not a copy.
        if ( published_object_key_len == 0 && my_object_key_len == 0 ) {
            id = m_endpoint_id;
        } else {

            // Layout is published key, then endpoint id, then the local key; for example 4+8+6
            // bytes gives an 18-byte id whose endpoint id starts at offset 4.
            id = new byte [ published_object_key_len + my_object_key_len + endpoint_id_len ];

            if ( published_object_key_len > 0 ) {
                System.arraycopy (published_object_key, 0, id, 0, published_object_key_len);
            }

            if ( endpoint_id_len > 0 ) {
                System.arraycopy (m_endpoint_id, 0, id, published_object_key_len, endpoint_id_len);
            }

            if ( my_object_key_len > 0 ) {
                System.arraycopy (my_object_key, 0, id, published_object_key_len + endpoint_id_len, my_object_key_len);
            }
        }

        // Lengths are cast to short, so any key part longer than 32767 bytes wraps around.
        return m_factory.get_profile(m_endpoint_id, m_components, id, (short)published_object_key_len, (short)my_object_key_len);
    }


    // ----------------------------------------------------------------------- //
    // ---------------------------- OBJECT BASE API -------------------------- //
    // ----------------------------------------------------------------------- //

    // Needed for flyweight map
    public int hashCode()
    {
        // Unlike get_profile, this throws when the endpoint id or the components array is null.
        int hash=0;

        // Use the endpoint id first
        final int endpoint_limit = m_endpoint_id.length;
        for (int i=0; i<endpoint_limit; i++) {
            hash += m_endpoint_id[i] + (hash << 8);
        }

        // Then add the components
        final int comp_limit = m_components.length;
        for (int i=0; i<comp_limit; i++) {
            hash += m_components[i].hashCode() + (hash << 8);
        }

        return hash;
    }


    // ----------------------------------------------------------------------- //
    // --------------------------- SPECIFIC MC API --------------------------- //
    // ----------------------------------------------------------------------- //

    protected void set( MCProfileFactoryImpl factory, byte[] endpoint_id, Component[] components) {
        m_factory     = factory;
        m_endpoint_id = endpoint_id; // Just keep a reference to it locally
        m_components  = components;
    }


    public boolean standard() {
        return true;
    }


    // ----------------------------------------------------------------------- //
    // ---------------------------- OBJECT BASE API -------------------------- //
    // ----------------------------------------------------------------------- //

    public String toString()
    {
        String ret="MCProfileEndpointImpl[";

        // Decodes the id bytes with the platform charset, for display only.
        ret += "endpoint_id=" + new String(m_endpoint_id) ;

        final int comp_limit = m_components.length;
        for (int i=0; i<comp_limit; i++) {
            ret += ",component=" + m_components[i];
        }

        ret += "]";

        return ret;
    }
}
