/*
 * Boxes an ObjectGroupFactory reference in a mutable holder so it can travel as an out or inout
 * argument. Reading, writing and type lookup all delegate to ObjectGroupFactoryHelper, so the
 * holder adds no encoding of its own and value stays null until set or read.
 */
package com.gallerel.corba.IT_LoadBalancing;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ObjectGroupFactoryHolder implements Streamable
{
    public ObjectGroupFactory value;

    public ObjectGroupFactoryHolder  ()
    {
    }

    public ObjectGroupFactoryHolder  (final ObjectGroupFactory initial)
    {
        value=initial;
    }

    public void _read (final InputStream in)
    {
        value=ObjectGroupFactoryHelper.read(in);
    }

    public TypeCode _type ()
    {
        return ObjectGroupFactoryHelper.type();
    }

    public void _write (final OutputStream out)
    {
        ObjectGroupFactoryHelper.write(out, value);
    }

}
