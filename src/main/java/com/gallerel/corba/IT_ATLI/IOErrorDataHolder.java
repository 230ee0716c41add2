/*
 * Wraps one IOErrorData in a mutable value field so it can pass as a CORBA out or inout parameter.
 * _type, _read and _write all defer to IOErrorDataHelper, so holder and helper share one wire
 * format.
 */
package com.gallerel.corba.IT_ATLI;

public final class IOErrorDataHolder
    implements org.omg.CORBA.portable.Streamable
{

    public com.gallerel.corba.IT_ATLI.IOErrorData value;

    public IOErrorDataHolder() { }

    public IOErrorDataHolder(com.gallerel.corba.IT_ATLI.IOErrorData s)
    {
        this.value = s;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_ATLI.IOErrorDataHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        this.value = com.gallerel.corba.IT_ATLI.IOErrorDataHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_ATLI.IOErrorDataHelper.write(out, this.value);
    }

}
