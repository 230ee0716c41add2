/*
 * Wraps one IOErrorMinorCode in a mutable value field so a code can pass as a CORBA out or inout
 * parameter. _type, _read and _write defer to IOErrorMinorCodeHelper, so after _read the value
 * field holds a shared constant, or IT_ENUM_MAX for an unknown number.
 */
package com.gallerel.corba.IT_ATLI;

public final class IOErrorMinorCodeHolder
    implements org.omg.CORBA.portable.Streamable
{

    public com.gallerel.corba.IT_ATLI.IOErrorMinorCode value;

    public IOErrorMinorCodeHolder() { }

    public IOErrorMinorCodeHolder(com.gallerel.corba.IT_ATLI.IOErrorMinorCode s)
    {
        this.value = s;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_ATLI.IOErrorMinorCodeHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        this.value = com.gallerel.corba.IT_ATLI.IOErrorMinorCodeHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_ATLI.IOErrorMinorCodeHelper.write(out, this.value);
    }

}
