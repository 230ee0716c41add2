package com.gallerel.corba.IT_IOR;

/**
 * Interface definition Profile.
 * 
 */
public interface Profile extends org.omg.CORBA.Object {
    // define operations

    /**
     * Operation marshal_octets
     */
    void marshal_octets(
        com.gallerel.corba.IT_CORBA.OutStream out
    );

    /**
     * Operation octets
     */
    byte[] octets();

    /**
     * Operation tag
     */
    int tag();

}
