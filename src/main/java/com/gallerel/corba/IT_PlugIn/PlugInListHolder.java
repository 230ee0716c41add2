/*
 * Streamable holder for a PlugIn array, used as the the_list out parameter of
 * PlugInIterator.next_batch. Its _read, _write and _type delegate to PlugInListHelper.
 */
package com.gallerel.corba.IT_PlugIn;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PlugInListHolder implements Streamable {
    public PlugIn value[];

    public PlugInListHolder()
    {
    }

    public PlugInListHolder(PlugIn initial[])
    {
        value = initial;
    }

    public void _read(InputStream i)
    {
        value = PlugInListHelper.read(i);
    }

    public TypeCode _type()
    {
        return PlugInListHelper.type();
    }

    public void _write(OutputStream o)
    {
        PlugInListHelper.write(o, value);
    }

}
