/*
 * Wraps one ProfileFactory in a public value field for out and inout arguments;
 * ProfileFactoryHelper does the streaming and supplies the TypeCode.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : ProfileFactory
 * 
 */
public final class ProfileFactoryHolder implements Streamable {
    /**
     * Null unless supplied by the one-argument constructor, by _read or by direct assignment.
     */
    public com.gallerel.corba.IT_IOR.ProfileFactory value;


    public ProfileFactoryHolder()
    {
    }

    public ProfileFactoryHolder(com.gallerel.corba.IT_IOR.ProfileFactory initial) 
    {
        value = initial;
    }

    public void _read(InputStream in) 
    {
        // Overwrites value with the reference the helper decodes.
        value = ProfileFactoryHelper.read(in);
    }

    public TypeCode _type()
    {
        return ProfileFactoryHelper.type();
    }

    public void _write(OutputStream out) 
    {
        ProfileFactoryHelper.write(out, value);
    }

}
