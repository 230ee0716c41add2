/*
 * Holds one ProfileEndpoint in a public value field for out and inout arguments, with streaming
 * and the TypeCode delegated to ProfileEndpointHelper.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : ProfileEndpoint
 * 
 */
public final class ProfileEndpointHolder implements Streamable {
    /**
     * Null until set by the one-argument constructor, by _read or by direct assignment.
     */
    public com.gallerel.corba.IT_IOR.ProfileEndpoint value;


    public ProfileEndpointHolder()
    {
    }

    public ProfileEndpointHolder(com.gallerel.corba.IT_IOR.ProfileEndpoint initial) 
    {
        value = initial;
    }

    public void _read(InputStream in) 
    {
        value = ProfileEndpointHelper.read(in);
    }

    public TypeCode _type()
    {
        // Returns the TypeCode that the helper caches, shared by all holders.
        return ProfileEndpointHelper.type();
    }

    public void _write(OutputStream out) 
    {
        ProfileEndpointHelper.write(out, value);
    }

}
