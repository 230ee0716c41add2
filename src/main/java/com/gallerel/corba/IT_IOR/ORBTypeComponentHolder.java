/*
 * Holds one ORBTypeComponent in a public value field for out and inout parameters, passing the
 * reading, writing and TypeCode lookup to ORBTypeComponentHelper.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : ORBTypeComponent
 * 
 */
public final class ORBTypeComponentHolder implements Streamable {
    /**
     * Null unless set by the one-argument constructor, by _read or by direct assignment.
     */
    public com.gallerel.corba.IT_IOR.ORBTypeComponent value;


    public ORBTypeComponentHolder()
    {
    }

    public ORBTypeComponentHolder(com.gallerel.corba.IT_IOR.ORBTypeComponent initial) 
    {
        value = initial;
    }

    public void _read(InputStream in) 
    {
        value = ORBTypeComponentHelper.read(in);
    }

    public TypeCode _type()
    {
        // Returns the TypeCode that the helper caches, not a new one for each holder.
        return ORBTypeComponentHelper.type();
    }

    public void _write(OutputStream out) 
    {
        ORBTypeComponentHelper.write(out, value);
    }

}
