/*
 * Holds a Profile array in a public value field so a profile sequence can be an out or inout
 * argument, with ProfileSeqHelper doing the encoding.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : ProfileSeq
 * 
 */
public final class ProfileSeqHolder implements Streamable {
    /**
     * Null until assigned; _read replaces it with a newly decoded array.
     */
    public com.gallerel.corba.IT_IOR.Profile[] value;


    public ProfileSeqHolder()
    {
    }

    public ProfileSeqHolder(com.gallerel.corba.IT_IOR.Profile[] initial) 
    {
        value = initial;
    }

    public void _read(InputStream in) 
    {
        value = ProfileSeqHelper.read(in);
    }

    public TypeCode _type()
    {
        return ProfileSeqHelper.type();
    }

    public void _write(OutputStream out) 
    {
        // Writes the count and then each element of value.
        ProfileSeqHelper.write(out, value);
    }

}
