/*
 * Streamable holder for PlugInIterator out and inout parameters. The reference lives in the public
 * value field, and reading, writing and the type code all go through PlugInIteratorHelper.
 */
package com.gallerel.corba.IT_PlugIn;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PlugInIteratorHolder implements Streamable {

    //  instance variables :
    public PlugInIterator value;

    public PlugInIteratorHolder()
    {
    }

    public PlugInIteratorHolder(PlugInIterator initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        // Replaces value with the reference read from the stream.
        value = PlugInIteratorHelper.read(in);
    }

    public TypeCode _type()
    {
        return PlugInIteratorHelper.type();
    }

    public void _write(OutputStream out)
    {
        PlugInIteratorHelper.write(out, value);
    }

}
