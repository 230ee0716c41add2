package com.gallerel.corba.IT_IOR;

/**
 * Interface definition ProfileFactory.
 * 
 */
public interface ProfileFactory extends org.omg.CORBA.Object {
    // define operations

    /**
     * Operation demarshal_profile
     */
    com.gallerel.corba.IT_IOR.Profile demarshal_profile(
        int i,
        com.gallerel.corba.IT_CORBA.InStream in
    );

    /**
     * Operation get_profile
     */
    com.gallerel.corba.IT_IOR.Profile get_profile(
        int i,
        byte[] octets
    );

}
