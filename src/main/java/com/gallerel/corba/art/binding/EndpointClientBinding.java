package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.ClientRequestInterceptor;
import com.gallerel.corba.IT_IOR.EndpointProfile;
import com.gallerel.corba.IT_IOR.EndpointProfileHelper;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.IOREndpoint;
import com.gallerel.corba.IT_IOR.IOREndpointHolder;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileEndpoint;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.OctetSeqHolder;

/** Holds the state of one endpoint client binding.
 */
public class EndpointClientBinding extends ClientBinding 
{
    protected ProfileEndpoint m_original_profile_endpoint;
    protected ProfileEndpoint m_bound_profile_endpoint;
    protected IOREndpoint m_bound_ior_endpoint;
    protected IOREndpoint m_forwarded_ior_endpoint;
    protected IOREndpointHolder m_ior_endpoint_holder;
    protected OctetSeqHolder m_octet_seq_holder;

    EndpointClientBinding(ClientRequestInterceptor requestInterceptor,
			  EffectivePolicySet effective_policies,
			  ClientBindery binding_table,
			  int id,
			  ProfileEndpoint original_profile_endpoint,
			  ProfileEndpoint bound_profile_endpoint,
			  IOREndpoint bound_ior_endpoint)
    {
	// The binding is always created; it is registered in the endpoint cache under its original
	// profile endpoint only if that insert succeeds.
	super(requestInterceptor, effective_policies, binding_table, id);
        m_original_profile_endpoint = original_profile_endpoint;
        m_bound_profile_endpoint = bound_profile_endpoint;
        m_bound_ior_endpoint = bound_ior_endpoint;
        // Allocate a few data structures to save garbage collection time
        // during comparison
        m_ior_endpoint_holder = new IOREndpointHolder();
        m_octet_seq_holder = new OctetSeqHolder();

        synchronized(mutex())
        {
            // Register the connection in the cache and test whether it was
            // successful.
            if (!m_client_bindery.endpoint_binding_cache().insert(m_original_profile_endpoint, this))
            {
                // Could not add this binding into the cache, so it should
                // not be usable.
                m_valid = false;
            }
        }
    }

    /** Returns the IOR obtained by specializing the object id tail of
     * <code>profile</code> with <code>bound_ior_endpoint</code>.
     */
    IOR bound_ior(Profile profile)
    {
        EndpointProfile endpoint_profile = null;
        try
        {
            // Narrowing fails with BAD_PARAM for a profile that is not an EndpointProfile; the
            // next line then throws NullPointerException.
            endpoint_profile = EndpointProfileHelper.narrow(profile);
        }
        catch (BAD_PARAM except)
        {
            // endpoint_profile stays null
        }
        byte[] object_id_head = endpoint_profile.object_id_head();
        byte[] object_id_tail = endpoint_profile.object_id_tail();

        // Only the object id tail goes into the bound IOR; the head is read but not used.
        IOR ior = m_bound_ior_endpoint.get_ior(object_id_tail, "");
        return ior;
    }

    /** Returns the profile obtained by specializing the object id of
     * <code>profile</code> with <code>bound_profile_endpoint</code>.
     */
    Profile bound_profile(Profile profile)
    {
        EndpointProfile endpoint_profile = null;
        try
        {
            endpoint_profile = EndpointProfileHelper.narrow(profile);
        }
        catch (BAD_PARAM except)
        {
            // endpoint_profile stays null
        }
        byte[] object_id_head = endpoint_profile.object_id_head();
        byte[] object_id_tail = endpoint_profile.object_id_tail();

        Profile profile_to_return = m_bound_profile_endpoint.get_profile(object_id_head, object_id_tail);
        return profile_to_return;
    }

    /** Disconnect from the client binding cache because the connection that
     * this client binding encapsulates is no longer valid.
     */
    void broken()
    {
        synchronized(mutex())
        {
            invalidate();
        }
    }

    /** Return a new ClientBinding using the forwarding information.  If the
     * forward target matches this binding's endpoint, the forwarded endpoint
     * is recorded and this binding is invalidated first.
     */
    ClientBinding forwarded(Profile profile, IOR ior)
    {
        ClientBinding new_client_binding = null;
        synchronized(mutex())
        {
            // find_endpoint fills the shared holders, which are only touched under the mutex so
            // that concurrent calls cannot overwrite each other's values.
            if (ior.find_endpoint(m_ior_endpoint_holder, m_octet_seq_holder))
            {
                byte[] endpoint_id = m_ior_endpoint_holder.value.endpoint_id();

                EndpointProfile endpoint_profile = null;
                try
                {
                    endpoint_profile = EndpointProfileHelper.narrow(profile);
                }
                catch (BAD_PARAM except)
                {
                    // endpoint_profile stays null
                }
                byte[] endpoint_id_to_ignore = endpoint_profile.endpoint_id();
                byte[] object_id_head = endpoint_profile.object_id_head();
                byte[] object_id_tail = endpoint_profile.object_id_tail();
                // This binding is invalidated only when the forward points back to the same
                // object: the profile has no object id head, the same endpoint id and the same
                // object id tail.
                if ((object_id_head == null || object_id_head.length == 0) &&
                    ClientBindery.compare_octet_seq(endpoint_id_to_ignore, endpoint_id) &&
                    ClientBindery.compare_octet_seq(object_id_tail, m_octet_seq_holder.value))
                {
                    m_forwarded_ior_endpoint = m_ior_endpoint_holder.value;
                    invalidate();
                }
            }
        }
        // Always true here, so every forward returns a new ForwardClientBinding, whether or not
        // this binding was invalidated.
        if (new_client_binding == null)
        {
            new_client_binding = new ForwardClientBinding(m_incompatible_policies, m_client_bindery, profile, ior);
        }
        return new_client_binding;
    }

    /** Return the IOR for <code>profile</code> at the forwarded endpoint,
     * or null if there was no forward.
     */
    IOR forwarded_ior(Profile profile)
    {
        IOR forwarded_ior = null;
        synchronized(mutex())
        {
            if (m_forwarded_ior_endpoint != null)
            {
                EndpointProfile endpoint_profile = null;
                try
                {
                    endpoint_profile = EndpointProfileHelper.narrow(profile);
                }
                catch (BAD_PARAM except)
                {
                    // endpoint_profile stays null
                }
                byte[] object_id_head = endpoint_profile.object_id_head();
                byte[] object_id_tail = endpoint_profile.object_id_tail();
                // Built from the endpoint recorded by forwarded() and the profile's object id
                // tail; the value stays null until a matching forward has been recorded.
                forwarded_ior = m_forwarded_ior_endpoint.get_ior(object_id_tail, "");
            }
        }
        return forwarded_ior;
    }

    /** Returns true if this binding may be used, even if it was not created
     * from the endpoint binding cache.
     */
    boolean ignore_endpoint_binding_cache()
    {
        return false;
    }

    /** Used when binding must be emptied from the client binding cache.
     * @pre mutex should already be acquired before this function is called.
     */
    void invalidate()
    {
        // The m_valid guard makes a second call do nothing, so the cache removal happens at most
        // once.
        if (m_valid)
        {
            m_valid = false;
            m_client_bindery.endpoint_binding_cache().remove(m_original_profile_endpoint, this);
        }
    }

    /**
     * Returns the object as a <code>String</code>.
     */
    public String toString()
    {
        return "EndpointClientBinding";
    }
}
