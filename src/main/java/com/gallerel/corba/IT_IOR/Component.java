package com.gallerel.corba.IT_IOR;

import com.gallerel.corba.IT_CORBA.OutStream;

/**
 * Base type for all IOR components. The tag selects the component kind, and octets() returns the
 * encoded body.
 */
public interface Component
    extends org.omg.CORBA.Object
{

    /**
     * The tag of this component.
     */
    int tag();

    /**
     * Marshal this component's octets into an output stream.
     */
    void marshal_octets(OutStream ostream);

    /**
     * Return the octets internal to the component.
     */
    byte[] octets();

}
