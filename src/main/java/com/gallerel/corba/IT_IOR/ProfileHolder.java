/*
 * Holds one Profile in a public value field for out and inout parameters, leaving the encoding and
 * the TypeCode to ProfileHelper.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : Profile
 * 
 */
public final class ProfileHolder implements Streamable {
    /**
     * Null until set by a constructor, by _read or by direct assignment.
     */
    public com.gallerel.corba.IT_IOR.Profile value;


    public ProfileHolder()
    {
    }

    public ProfileHolder(com.gallerel.corba.IT_IOR.Profile initial) 
    {
        value = initial;
    }

    public void _read(InputStream in) 
    {
        value = ProfileHelper.read(in);
    }

    public TypeCode _type()
    {
        // Gives back the TypeCode that the helper caches.
        return ProfileHelper.type();
    }

    public void _write(OutputStream out) 
    {
        ProfileHelper.write(out, value);
    }

}
