package com.gallerel.corba.IT_IOR;

/**
 * Interface definition ORBTypeComponent.
 * 
 */
public interface ORBTypeComponent extends com.gallerel.corba.IT_IOR.Component {
    // define operations

    /**
     * Operation orb_type
     */
    int orb_type();

}
