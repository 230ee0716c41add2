/*
 * Wraps a TypeMismatch in a mutable holder so it can travel as an out or inout value. _read,
 * _write and _type all delegate to TypeMismatchHelper.
 */
package com.gallerel.corba.IT_Config.ConfigurationPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TypeMismatchHolder implements Streamable
{
    public TypeMismatch value;

    public TypeMismatchHolder ()
    {
    }

    public TypeMismatchHolder(TypeMismatch initial)
    {
        value = initial;
    }

    public void _read (InputStream in)
    {
        // Replaces value with a new instance from the stream, and discards whatever value held
        // before.
        value = TypeMismatchHelper.read(in);
    }

    public TypeCode _type ()
    {
        return TypeMismatchHelper.type ();
    }

    public void _write (OutputStream out)
    {
        TypeMismatchHelper.write (out,value);
    }

}
