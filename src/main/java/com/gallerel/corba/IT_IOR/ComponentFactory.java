package com.gallerel.corba.IT_IOR;

import com.gallerel.corba.IT_CORBA.InStream;

/**
 * Defines the ability to create concrete Component objects
 * from encoded data.
 */
public interface ComponentFactory
    extends org.omg.CORBA.Object
{

    /**
     * Construct a component from an encoded octets
     * sequence.
     */
    Component get_component(int id, byte[] octets);

    /**
     * Construct a component from an {@link InStream}
     * object.
     */
    Component demarshal_component(int id, InStream is);

}
