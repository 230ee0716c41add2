/*
 * Declares a CORBA object that hands out client interceptors for one profile of an IOR and checks
 * an effective policy set against a profile.
 */
package com.gallerel.corba.IT_Binding;

import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.TimeBase.UtcT;

public interface ClientInterceptorFactory extends org.omg.CORBA.Object {
    /**
     * Receives the next interceptor to link behind the new one; outcomes beyond the returned
     * interceptor come back in a status IntHolder and an exception AnyHolder, and LocationForward
     * may be raised instead.
     */
    ClientInterceptor get_interceptor(
        com.gallerel.corba.IT_IOR.Profile a_the_profile, 
        com.gallerel.corba.IT_IOR.IOR a_the_ior, 
        int a_profile_index,
        boolean a_response_expected, 
        EffectivePolicySet a_the_policies,
        UtcT a_request_end_time,
        ClientInterceptor a_next_interceptor, 
        org.omg.CORBA.IntHolder a_status, 
        org.omg.CORBA.AnyHolder an_exception
    ) throws LocationForward;
    /**
     * Besides the boolean result, a sequence of booleans comes back in a BooleanSeqHolder and a
     * hint in an AnyHolder.
     */
    boolean validate_policies(
        com.gallerel.corba.IT_IOR.Profile a_the_profile,
        EffectivePolicySet an_effective_policy_set,
        org.omg.CORBA.BooleanSeqHolder a_validity,
        org.omg.CORBA.AnyHolder a_valid_hint
    );
    String name(); 
}
