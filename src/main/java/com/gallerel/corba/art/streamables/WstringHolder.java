package com.gallerel.corba.art.streamables;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for an IDL wstring. Unlike StringHolder it marshals with read_wstring/write_wstring.
 */
public final class WstringHolder implements Streamable
{
    public String value;

    public WstringHolder()
    {
    }

    public WstringHolder(String initial)
    {
        value = initial;
    }

    public void _read(InputStream istream)
    {
        // Reads with read_wstring, so a stream that treats wstring differently from string decodes
        // it correctly.
        value = istream.read_wstring();
    }

    public void _write(OutputStream ostream)
    {
        ostream.write_wstring(value);
    }

    public TypeCode _type()
    {
        // The TypeCode comes from the singleton ORB.init(), not from the ORB of any stream.
        return ORB.init().get_primitive_tc(TCKind.tk_wstring);
    }
}
