package com.gallerel.corba.IT_IOR;

/**
 * Interface definition Service.
 * 
 */
public interface Service extends org.omg.CORBA.Object {
    // define operations

    /**
     * Operation new_endpoint_manager
     */
    void new_endpoint_manager(
        com.gallerel.corba.IT_Policy.EffectivePolicySet added_policies,
        com.gallerel.corba.IT_IOR.ServiceEndpointManagerSeqHolder managers
    );

}
