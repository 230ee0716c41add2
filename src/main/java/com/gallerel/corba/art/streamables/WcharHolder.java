package com.gallerel.corba.art.streamables;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for an IDL wchar. Unlike CharHolder it marshals with read_wchar/write_wchar.
 */
public final class WcharHolder implements Streamable
{
    public char value;

    public WcharHolder()
    {
    }

    public WcharHolder(char initial)
    {
        value = initial;
    }

    public void _read(InputStream istream)
    {
        // Reads with read_wchar, so a stream that treats wchar differently from char decodes it
        // correctly.
        value = istream.read_wchar();
    }

    public void _write(OutputStream ostream)
    {
        ostream.write_wchar(value);
    }

    public TypeCode _type()
    {
        // The TypeCode comes from the singleton ORB.init(), not from the ORB of any stream.
        return ORB.init().get_primitive_tc(TCKind.tk_wchar);
    }
}
