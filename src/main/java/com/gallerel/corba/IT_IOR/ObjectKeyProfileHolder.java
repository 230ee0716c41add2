/*
 * Carries one ObjectKeyProfile in the public value field for out and inout arguments; the stream
 * and TypeCode work goes to ObjectKeyProfileHelper.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : ObjectKeyProfile
 * 
 */
public final class ObjectKeyProfileHolder implements Streamable {
    /**
     * Starts as null unless the one-argument constructor supplies a reference; _read overwrites
     * it.
     */
    public com.gallerel.corba.IT_IOR.ObjectKeyProfile value;


    public ObjectKeyProfileHolder()
    {
    }

    public ObjectKeyProfileHolder(com.gallerel.corba.IT_IOR.ObjectKeyProfile initial) 
    {
        value = initial;
    }

    public void _read(InputStream in) 
    {
        // The decoded reference replaces the old value with no merge.
        value = ObjectKeyProfileHelper.read(in);
    }

    public TypeCode _type()
    {
        return ObjectKeyProfileHelper.type();
    }

    public void _write(OutputStream out) 
    {
        ObjectKeyProfileHelper.write(out, value);
    }

}
