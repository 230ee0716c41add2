/*
 * Holds a ProfileEndpoint array in a public value field so a whole sequence can be an out or inout
 * argument, with ProfileEndpointSeqHelper doing the encoding and supplying the TypeCode.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : ProfileEndpointSeq
 * 
 */
public final class ProfileEndpointSeqHolder implements Streamable {
    /**
     * Null until assigned; _read replaces it with a new array whose length comes from the stream.
     */
    public com.gallerel.corba.IT_IOR.ProfileEndpoint[] value;


    public ProfileEndpointSeqHolder()
    {
    }

    public ProfileEndpointSeqHolder(com.gallerel.corba.IT_IOR.ProfileEndpoint[] initial) 
    {
        value = initial;
    }

    public void _read(InputStream in) 
    {
        value = ProfileEndpointSeqHelper.read(in);
    }

    public TypeCode _type()
    {
        return ProfileEndpointSeqHelper.type();
    }

    public void _write(OutputStream out) 
    {
        // Writes the count and then the elements of value in one pass.
        ProfileEndpointSeqHelper.write(out, value);
    }

}
