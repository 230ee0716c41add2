package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.EndpointProfile;
import com.gallerel.corba.IT_IOR.EndpointProfileHelper;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.IOREndpointHolder;
import com.gallerel.corba.IT_IOR.IORManager;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileEndpoint;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.OctetSeqHolder;

/**
 * IOR backed by a type id and a profile array that it keeps by reference, as handed in, without
 * copying; the manager must be an IORManagerImpl or the constructor throws ClassCastException.
 */
public class IORImpl extends LocalObject implements IOR {

    private String type_id;
    private Profile profiles[];
    private IORManagerImpl manager;
    private org.omg.CORBA.Object m_proxy;

    public IORImpl( IORManager manager, String type_id, Profile profiles[], org.omg.CORBA.Object proxy ) {
        this.manager = (IORManagerImpl)manager;
        this.type_id = type_id;
        this.profiles = profiles;
        m_proxy = proxy;
    }

    /**
     * Method find_endpoint
     *
     * @param endpoint Holder for internal endpoint type
     * @param key Holder for extracted object key
     *
     * @return true if the IOR contained an endpoint which
     *              this orb should recognise as valid.
     */
    public boolean find_endpoint(IOREndpointHolder endpoint, OctetSeqHolder key) {
        // Prepare an array of endpoints for the returned internal
        // endpoint for this local ior.
        ProfileEndpoint endpoints[] = new ProfileEndpoint[ profiles.length ];

        // All endpoints must use a common endpoint_id. The following
        // holds the first encountered endpoint_id and all other
        // endpoints must match this one.
        byte master_endpoint_id[] = null;

        // If all endpoints match, return ior endpoint and object key.
        // For each endpoint ...
        for ( int i = 0; i < profiles.length; i++ ) {
            // Any profile that is not an endpoint profile ends the search with false, so a mixed
            // IOR is never treated as local.
            Profile profile = profiles[i];

            EndpointProfile epp = null;

            try {
                epp = EndpointProfileHelper.narrow(profile);
            } catch (BAD_PARAM be) {
                // Not an endpoint profile, not local
                return false;
            }

            // Param check
            byte endpoint_id[] = epp.endpoint_id();
            // The profile's object key is laid out as endpoint_id followed by the object key
            // proper; for example an 8-byte endpoint_id in a 20-byte key leaves a 12-byte object
            // key.
            int endpoint_id_len = endpoint_id.length;
            byte profile_object_key[] = epp.object_key();
            int profile_object_key_len = profile_object_key.length;

            // The endpoint_id must match the beginning of the object
            // key or the ior is not that of this orb.
            if (! starts_with( profile_object_key, endpoint_id)) {
                // Returning false here can leave key.value already set from an earlier profile, so
                // callers should read it only after a true result.
                return false;
            }

            // Get endpoint and extract the object key
            int object_key_len = profile_object_key_len - endpoint_id_len;
            byte object_key[] = new byte[object_key_len];

            System.arraycopy(profile_object_key, endpoint_id_len, object_key, 0, object_key_len);

            // If this is the first pass around the loop, save our
            // first encountered endpoint_id as a check for the others
            if (i == 0) {
                // The first profile sets the reference values that every later profile must match
                // byte for byte and in length.
                master_endpoint_id = endpoint_id;
                key.value          = object_key;
            }
            else {
                // Check remaining endpoints match the first
                if ( master_endpoint_id.length != endpoint_id.length
                     || ! starts_with( master_endpoint_id, endpoint_id)) {
                    // This endpoint_id did not match the first
                    return false;
                }

                // Check object key matches the first
                if ( key.value.length != object_key_len  ||
                     ! starts_with(key.value, object_key)) {
                    // This object_key did not match the first
                    return false;
                }
            }

            // Save this endpoint
            endpoints[i] = epp.endpoint();
        }

        // This is reached only when every profile matched; with zero profiles it still returns
        // true with a null endpoint_id and leaves key.value untouched.
        endpoint.value = new EndpointImpl(this.manager, master_endpoint_id, endpoints);

        return true;
    }

    /**
     * Mixes the type id, each profile's tag and each octet, skipping null profiles; the sum may
     * overflow int, which is acceptable for a hash.
     */
    public int hashCode() {
        int h = type_id.hashCode();
        for (int i = 0 ; i < profiles.length; i++) {
            Profile p = profiles[i];
            if (p != null) {
                h += p.tag() + (h << 8);

                byte [] octets = p.octets();
                for (int j = 0; j < octets.length ; j++) {
                    h += octets[j] + (h << 8);
                }
            }
        }
        return h;
    }

    /**
     * Method marshal
     *
     * <br>
     *
     * <em>NOTE: does not return an encapsulation!</em>
     */
    public void marshal(OutStream out) {
        // Write string type_id
        out.write_string(type_id);

        // Write number of profiles
        int num_profiles = profiles.length;
        // Profiles are written as a count, then for each one its tag followed by its octets, the
        // order demarshal_ior reads them back in.
        out.write_long(num_profiles);

        // Write each profile
        if ( num_profiles != 0) {
            for (int i = 0; i < num_profiles; i++) {
                // Write the tag
                out.write_long(profiles[i].tag());
                // Marshal it's contents as octets
                profiles[i].marshal_octets(out);
            }
        }
    }

    public ORB orb() {
        // NB: This is the ORB associated with the manager.
        return manager.get_orb();
    }

    /**
     * Returns the internal array itself, so changes made by a caller show up in this IOR.
     */
    public Profile[] profiles() {
        return profiles;
    }

    /* Returns true iff big starts with little */
    private boolean starts_with(byte big[], byte little[]) {
        // A prefix longer than the array cannot match; an empty prefix always matches.
        int little_len = little.length;
        if ( little.length > big.length ) {
            return false;
        }
        for (int i=0; i<little.length; i++) {
            if ( little[i] != big[i] ) {
                return false;
            }
        }
        return true;
    }

    //
    // Utility function to allow easier printing of the
    // IOR as a String.
    //
    public String toString() {
        // A null profile element prints as "null" in the loop but would throw at the last
        // position.
        String profiles_str="";
        if ( profiles != null && profiles.length > 0 ) {
            for ( int i=0; i < profiles.length - 1; i++ ) {
                profiles_str += profiles[i] + ", ";
            }
            profiles_str += profiles[profiles.length-1].toString();
        }

        return "IORImpl["
            + "type_id=" + type_id + ", "
            + "profiles=["+profiles_str+"]"
            + "]";
    }

    /**
     * type_id method
     *
     * @return the type id of the ior
     */
    public String type_id() {
        return type_id;
    }
}
