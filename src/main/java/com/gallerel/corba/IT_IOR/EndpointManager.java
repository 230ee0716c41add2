package com.gallerel.corba.IT_IOR;

import com.gallerel.corba.IT_Policy.EffectivePolicySet;

/**
 * This is the local interface definition for an endpoint manager.
 **/
public interface EndpointManager
    extends org.omg.CORBA.Object
{

    /**
     * Returns the current endpoint state.
     */
    EndpointState get_state();

    /**
     * Tells the manager to change to the given state.
     */
    void change_state(EndpointState new_state);

    /**
     * Creates an endpoint.
     */
    IOREndpoint create_endpoint(byte[] policies, EffectivePolicySet deflt_pols);

    /**
     * Marks the endpoint as pending completion.
     */
    void pend_completion();

}
