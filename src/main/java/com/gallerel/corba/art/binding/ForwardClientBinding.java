/*
 * A client binding that stands for a location forward. It records the profile that was forwarded
 * and the IOR it was forwarded to, and it only answers with that forwarded IOR. The calls that
 * would bind, report breakage or forward again throw INTERNAL with COMPLETED_NO, so callers must
 * not use it as a live endpoint.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;

public class ForwardClientBinding extends ClientBinding
{

    ForwardClientBinding
    (
        EffectivePolicySet initial_policies,
        ClientBindery client_bindery,
        Profile original_profile,
        IOR forwarded_ior
    )
    {
        super(null, initial_policies, client_bindery, 0);

        m_original_profile = original_profile;
        m_forwarded_ior    = forwarded_ior;
        
        // m_valid is inherited from ClientBinding, and this binding starts out marked invalid.
        m_valid            = false;
    }

    IOR bound_ior(Profile original_profile)
    {
        throw new INTERNAL(1230242048,
                           CompletionStatus.COMPLETED_NO);
    }

    /**
     * Returns null whatever profile is passed in, so this binding has no bound profile to report.
     */
    Profile bound_profile(Profile bound_profile)
    {
        return null;
    }

    void broken()
    {
        throw new INTERNAL(1230242048,
                           CompletionStatus.COMPLETED_NO);
    }

    ClientBinding forwarded(Profile profile, IOR forwarded_ior)
    {
        throw new INTERNAL(1230242048,
                           CompletionStatus.COMPLETED_NO);
    }

    /**
     * The argument is ignored. The stored forwarded IOR is read under the shared mutex, so the
     * read takes part in the same locking as other code that holds that lock.
     */
    IOR forwarded_ior(Profile original_profile)
    {
        IOR result = null;

        synchronized(mutex())
        {
            result = m_forwarded_ior;
        }

        return result;
    }

    boolean ignore_endpoint_binding_cache()
    {
        return true;
    }

    /**
     * Deliberately empty: invalidating this binding changes no state.
     */
    void invalidate()
    {
    }

    public String toString()
    {
        return "ForwardClientBinding";
    }

    //--------------------------------------------------------------------
    // Protected member data
    //--------------------------------------------------------------------
    protected Profile  m_original_profile;
    protected IOR      m_forwarded_ior;
}
