/*
 * Boxes a SelectionMethod so it can be passed as an out or inout argument. Encoding, decoding and
 * type lookup go through SelectionMethodHelper, so _read may store IT_ENUM_MAX for an unknown wire
 * value.
 */
package com.gallerel.corba.IT_LoadBalancing;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SelectionMethodHolder implements Streamable
{
    public SelectionMethod value;

    public SelectionMethodHolder  ()
    {
    }

    public SelectionMethodHolder  (final SelectionMethod initial)
    {
        value=initial;
    }

    public void _read (final InputStream in)
    {
        value=SelectionMethodHelper.read(in);
    }

    public TypeCode _type ()
    {
        return SelectionMethodHelper.type();
    }

    public void _write (final OutputStream out)
    {
        SelectionMethodHelper.write(out, value);
    }

}
