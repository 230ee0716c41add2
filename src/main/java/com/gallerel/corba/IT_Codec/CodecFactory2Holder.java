/*
 * Streamable box giving a CodecFactory2 reference a mutable slot, with reading, writing and the
 * TypeCode all delegated to CodecFactory2Helper.
 */
package com.gallerel.corba.IT_Codec;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class CodecFactory2Holder implements Streamable
{
    public CodecFactory2 value;

    public CodecFactory2Holder()
    {
    }

    public CodecFactory2Holder(CodecFactory2 initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with whatever the helper returns.
        value = CodecFactory2Helper.read(in);
    }

    public TypeCode _type()
    {
        return CodecFactory2Helper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        CodecFactory2Helper.write(out, value);
    }
}
