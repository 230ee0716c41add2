package com.gallerel.corba.IT_IOR;

/**
 * Interface definition ORBTypeComponentFactory.
 * 
 */
public interface ORBTypeComponentFactory extends com.gallerel.corba.IT_IOR.ComponentFactory {
    // define operations

    /**
     * Operation get_orb_type_component
     */
    com.gallerel.corba.IT_IOR.ORBTypeComponent get_orb_type_component(
        int i);

}
