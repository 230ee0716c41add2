package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.ClientRequestInterceptor;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

/**
 * A client binding registered in the bindery's object binding cache under the profile first used
 * to look it up.
 */
public class ObjectClientBinding
    extends ClientBinding
{
    // F U N C T I O N A L I T Y

	// Public methods
	
    IOR bound_ior(Profile bound_profile)
    {
        // The argument is ignored, and the IOR fixed at construction is always returned.
        return m_bound_ior;
    }

	Profile bound_profile(Profile original_profile)
	{
		return m_bound_profile;
	}

    void broken()
    {
        synchronized( mutex() )
        {
            invalidate();
        }
    }

    /**
     * Records the forward target and drops this binding from the cache. It always returns null, so
     * no replacement binding is supplied.
     */
    ClientBinding forwarded(Profile applicable_profile, IOR forward_ior)
    {
        synchronized( mutex() )
        {
            m_forwarded_ior = forward_ior;

            invalidate();
        }

        return null;
    }

    IOR forwarded_ior(Profile applicable_profile)
    {
        IOR forwarded_ior;

        synchronized( mutex() )
        {
            forwarded_ior = m_forwarded_ior;
        }

        return forwarded_ior;
    }

	boolean ignore_endpoint_binding_cache()
	{
		return false;
	}

	/**
	 * Callers must hold mutex(). The m_valid check makes removal from the cache happen at most
	 * once.
	 */
	void invalidate()
    {
        if (m_valid == true)
        {
            m_valid = false;

            // Update cache, removing this binding from it.

            m_client_bindery.object_binding_cache().remove(m_original_profile, this);
        }
    }

    public String toString()
    {
        return "ObjectClientBinding";
    }
    
    // CONSTRUCTION
    
    ObjectClientBinding(ClientRequestInterceptor client_request_interceptor,
                        EffectivePolicySet       effective_policy_set,
                        ClientBindery            client_bindery,
                        int                      maximum_request_size,
                        Profile                  original_profile,
                        Profile                  bound_profile,
                        IOR                      bound_ior)
    {
        super(client_request_interceptor, effective_policy_set, client_bindery, maximum_request_size);

        m_original_profile = original_profile;
        m_bound_profile = bound_profile;
        m_bound_ior = bound_ior;
        
        // Update cache, adding this binding to it.
        
        synchronized( mutex() )
        {
            // A failed insert leaves the binding unregistered and invalid, so invalidate() will
            // not try to remove it.
            if ( !m_client_bindery.object_binding_cache().insert(m_original_profile, this) )
            {
                m_valid = false;
            }
        }
    }
    
    // Protected
    
    protected Profile m_original_profile; // The profile used initially to lookup this object binding.
    
    protected Profile m_bound_profile; // The profile this object binding 'speaks'.
    
    protected IOR m_bound_ior; // The IOR containing the profile that this binding 'speaks'.
    
	protected IOR m_forwarded_ior; // The ior to forwarded to.
}
