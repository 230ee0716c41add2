/*
 * Streamable holder for PlugInManager out and inout parameters. It keeps the reference in the
 * public value field and relies on PlugInManagerHelper for reading, writing and the type code.
 */
package com.gallerel.corba.IT_PlugIn;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PlugInManagerHolder implements Streamable {

    //  instance variables :
    public PlugInManager value;

    public PlugInManagerHolder()
    {
    }

    public PlugInManagerHolder(PlugInManager initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        // Replaces value with the reference read from the stream.
        value = PlugInManagerHelper.read(in);
    }

    public TypeCode _type()
    {
        return PlugInManagerHelper.type();
    }

    public void _write(OutputStream out)
    {
        PlugInManagerHelper.write(out, value);
    }

}
