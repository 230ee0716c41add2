/*
 * Holds a String array so a CompoundName can be passed as an out or inout value. Each Streamable
 * method forwards to CompoundNameHelper.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CompoundNameHolder implements Streamable
{
    public String[] value;

    public CompoundNameHolder ()
    {
    }

    public CompoundNameHolder (String[] initial)
    {
        value = initial;
    }

    public void _read (InputStream in)
    {
        value = CompoundNameHelper.read (in);
    }

    public TypeCode _type ()
    {
        return CompoundNameHelper.type ();
    }

    public void _write (OutputStream out)
    {
        // value must be set before _write, because the helper reads value.length.
        CompoundNameHelper.write (out, value);
    }

}
