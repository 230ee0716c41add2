/*
 * Boxes an ObjectGroup reference so it can be passed as an out or inout argument. _read, _write
 * and _type all forward to ObjectGroupHelper, so a read value has already been narrowed or
 * rejected with BAD_PARAM.
 */
package com.gallerel.corba.IT_LoadBalancing;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ObjectGroupHolder implements Streamable
{
    public ObjectGroup value;

    public ObjectGroupHolder  ()
    {
    }

    public ObjectGroupHolder  (final ObjectGroup initial)
    {
        value=initial;
    }

    public void _read (final InputStream in)
    {
        value=ObjectGroupHelper.read(in);
    }

    public TypeCode _type ()
    {
        return ObjectGroupHelper.type();
    }

    public void _write (final OutputStream out)
    {
        ObjectGroupHelper.write(out, value);
    }

}
