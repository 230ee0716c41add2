package com.gallerel.corba.IT_IOR;

/**
 * Interface definition ObjectKeyProfile.
 * 
 */
public interface ObjectKeyProfile extends com.gallerel.corba.IT_IOR.Profile {
    // define operations

    /**
     * Operation marshal_object_key
     */
    void marshal_object_key(
        com.gallerel.corba.IT_CORBA.OutStream out
    );

    /**
     * Operation object_key
     */
    byte[] object_key();

}
