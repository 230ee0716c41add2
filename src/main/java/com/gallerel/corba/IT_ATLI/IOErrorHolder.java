/*
 * Wraps one IOError in a mutable value field so it can pass as a CORBA out or inout parameter.
 * _type, _read and _write all defer to IOErrorHelper, so holder and helper share one wire format.
 */
package com.gallerel.corba.IT_ATLI;

public final class IOErrorHolder
    implements org.omg.CORBA.portable.Streamable
{

    public com.gallerel.corba.IT_ATLI.IOError value;

    public IOErrorHolder() { }

    public IOErrorHolder(com.gallerel.corba.IT_ATLI.IOError s)
    {
        this.value = s;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_ATLI.IOErrorHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        this.value = com.gallerel.corba.IT_ATLI.IOErrorHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_ATLI.IOErrorHelper.write(out, this.value);
    }

}
