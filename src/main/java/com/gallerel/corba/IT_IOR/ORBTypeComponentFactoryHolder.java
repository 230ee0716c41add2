/*
 * Wraps one ORBTypeComponentFactory in a public value field so it can be passed as an out or inout
 * argument, and leaves streaming and the TypeCode to ORBTypeComponentFactoryHelper.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : ORBTypeComponentFactory
 * 
 */
public final class ORBTypeComponentFactoryHolder implements Streamable {
    /**
     * Null after the no-argument constructor until set directly, by the other constructor or by
     * _read.
     */
    public com.gallerel.corba.IT_IOR.ORBTypeComponentFactory value;


    public ORBTypeComponentFactoryHolder()
    {
    }

    public ORBTypeComponentFactoryHolder(com.gallerel.corba.IT_IOR.ORBTypeComponentFactory initial) 
    {
        value = initial;
    }

    public void _read(InputStream in) 
    {
        // Replaces value with whatever the helper decodes from the stream.
        value = ORBTypeComponentFactoryHelper.read(in);
    }

    public TypeCode _type()
    {
        return ORBTypeComponentFactoryHelper.type();
    }

    public void _write(OutputStream out) 
    {
        ORBTypeComponentFactoryHelper.write(out, value);
    }

}
