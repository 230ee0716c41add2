package com.gallerel.corba.IT_IOR;

/**
 * Interface definition ProfileEndpoint.
 * 
 */
public interface ProfileEndpoint extends org.omg.CORBA.Object {
    // define operations

    /**
     * Operation get_profile
     */
    com.gallerel.corba.IT_IOR.Profile get_profile(
        byte[] key,
        byte[] extra_info
    );

    /**
     * Operation standard
     */
    boolean standard();

}
