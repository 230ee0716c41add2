/*
 * Base state of a client binding: the first request interceptor of its chain, the incompatible
 * policy set it was built under, and the profile index it was bound at. It links back to the
 * owning bindery, which supplies the validity flag, the mutex and the binding manager. Invocation
 * counts go up through the bindery to the binding manager. next_binding_in_cache chains several
 * bindings under one cache key, and ClientBindingCache follows the chain comparing policy sets by
 * identity.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.ClientRequestInterceptor;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

/**
 * A client binding: the first interceptor of an interceptor chain together
 * with the policies it was established under.  Bindings sharing a cache
 * key are linked through next_binding_in_cache.
 */
public abstract class ClientBinding
{
    // Constructor
    // -----------
    ClientBinding
    (
        ClientRequestInterceptor first_interceptor, 
	    EffectivePolicySet incompatible_policies, 
	    ClientBindery        client_bindery, 
	    int                  bound_profile_index
	)
    {
        m_first_interceptor = first_interceptor;
        m_incompatible_policies = incompatible_policies;
        m_client_bindery = client_bindery;
        m_bound_profile_index = bound_profile_index;
        // Starts valid; valid() also requires the bindery to be valid.
        m_valid = true;
    }
    // ClientBinding(..)

    // Service Methods
    // ---------------

    final BindingManagerImpl binding_manager()
    {
        // Delegated to the bindery, so all bindings from one bindery share one manager.
        return m_client_bindery.binding_manager();
    }
    // binding_manager()

    abstract IOR bound_ior(Profile profile);

    abstract Profile bound_profile(Profile profile);


    final int bound_profile_index()
    {
        return m_bound_profile_index;
    }
    // bound_profile_index()

    abstract void broken();

    /**
     * Must pair with start_invocation, since both this binding's count and the bindery's count are
     * adjusted.
     */
    void end_invocation()
    {
        m_active_invocations--;
        m_client_bindery.end_invocation();
    }
    // end_invocation()

    final ClientRequestInterceptor first_interceptor()
    {
        return m_first_interceptor;
    }
    // first_interceptor()

    abstract ClientBinding forwarded(Profile profile, IOR ior);

    abstract IOR forwarded_ior(Profile profile);

    abstract boolean ignore_endpoint_binding_cache();

    final EffectivePolicySet incompatible_policies()
    {
        return m_incompatible_policies;
    }
    // incompatible_policies()

    abstract void invalidate();

    // Maintenence of object binding / endpoint binding maps
    final Object mutex()
    {
        return m_client_bindery.mutex();
    }
    // mutex()

    final ClientBinding next_binding_in_cache()
    {
        return m_next_binding_in_cache;
    }
    // next_binding_in_cache()

    final void next_binding_in_cache(ClientBinding next_binding)
    {
        m_next_binding_in_cache = next_binding;
    }
    // next_binding_in_cache(..)

    final void next_bindng_in_cache(ClientBinding next_binding)
    {
        // Sets the same chain link as next_binding_in_cache(ClientBinding).
        m_next_binding_in_cache = next_binding;
    }
    // next_bindng_in_cache(..)

    // Binding policies (other than those explicitly specified)
    EffectivePolicySet resolved_policies(EffectivePolicySet explicit_policies)
    {
        // By default adds nothing to the explicit policies and returns the same set.
        return explicit_policies;
    }
    // resolved_policies(..)

    void start_invocation()
    {
        m_active_invocations++;
        m_total_invocations++;
        m_client_bindery.start_invocation();
    }
    // start_invocation(..)

    public String toString()
    {
        return
        (
            new StringBuffer("ClientBinding[first_interceptor=")
                .append(m_first_interceptor)
                .append("]")
            .toString()
        );
    }
    // toString(..)

    final boolean valid()
    {
        // A binding counts as invalid as soon as either it or its bindery has been invalidated.
        return m_valid && m_client_bindery.valid();
    }
    // valid(..)

    // Instance Data Members
    // ---------------------

    protected ClientRequestInterceptor m_first_interceptor;
    protected EffectivePolicySet m_incompatible_policies;
    protected ClientBindery  m_client_bindery;
    /**
     * The next binding under the same cache key, or null at the end of the chain.
     */
    protected ClientBinding  m_next_binding_in_cache;
    protected int            m_bound_profile_index;
    protected int            m_active_invocations;
    protected int            m_total_invocations;
    protected boolean        m_valid;
} // ClientBinding
