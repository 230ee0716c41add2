/*
 * Streamable holder for PlugIn out and inout parameters. It stores the reference in the public
 * value field and delegates _read, _write and _type to PlugInHelper.
 */
package com.gallerel.corba.IT_PlugIn;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PlugInHolder implements Streamable {

    //  instance variables :
    public PlugIn value;

    public PlugInHolder()
    {
    }

    public PlugInHolder(PlugIn initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        // Replaces the current value rather than updating it.
        value = PlugInHelper.read(in);
    }

    public TypeCode _type()
    {
        return PlugInHelper.type();
    }

    public void _write(OutputStream out)
    {
        PlugInHelper.write(out, value);
    }

}
