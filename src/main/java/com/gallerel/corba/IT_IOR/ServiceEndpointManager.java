package com.gallerel.corba.IT_IOR;

/**
 * Interface definition ServiceEndpointManager.
 * 
 */
public interface ServiceEndpointManager extends org.omg.CORBA.Object {
    // define operations

    /**
     * Operation add_components
     */
    void add_components(
        byte[] key,
        com.gallerel.corba.IT_Policy.EffectivePolicySet invocation_policies,
        com.gallerel.corba.IT_IOR.ComponentSeqHolder components
    );

    /**
     * Operation add_profile_endpoints
     */
    void add_profile_endpoints(
        byte[] key,
        com.gallerel.corba.IT_Policy.EffectivePolicySet invocation_policies,
        com.gallerel.corba.IT_IOR.Component[] components,
        com.gallerel.corba.IT_IOR.ProfileEndpointSeqHolder endpoints
    );

    /**
     * Operation change_state
     */
    void change_state(
        com.gallerel.corba.IT_IOR.EndpointState state
    );

    /**
     * Operation pend_completion
     */
    void pend_completion();

}
