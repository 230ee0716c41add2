/*
 * Holder that lets a StartProcessFailed be passed as an out or inout argument. _read builds a new
 * exception from the stream, and _write sends the repository id and then the reason, both through
 * StartProcessFailedHelper.
 */
package com.gallerel.corba.IT_LocationCommon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StartProcessFailedHolder
    implements Streamable
{

    public StartProcessFailed value;

    public StartProcessFailedHolder()
    {
    }

    public StartProcessFailedHolder(StartProcessFailed startprocessfailed)
    {
        value = startprocessfailed;
    }

    public void _read(InputStream inputstream)
    {
        value = StartProcessFailedHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return StartProcessFailedHelper.type();
    }

    public void _write(OutputStream outputstream)
    {
        StartProcessFailedHelper.write(outputstream, value);
    }
}
