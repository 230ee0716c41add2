/*
 * Wraps one EndOFStream in a mutable value field so it can pass as a CORBA out or inout parameter.
 * _type, _read and _write all defer to EndOFStreamHelper, so value must be set before _write,
 * because the helper reads its field directly.
 */
package com.gallerel.corba.IT_ATLI;

public final class EndOFStreamHolder
    implements org.omg.CORBA.portable.Streamable
{

    public com.gallerel.corba.IT_ATLI.EndOFStream value;

    public EndOFStreamHolder() { }

    public EndOFStreamHolder(com.gallerel.corba.IT_ATLI.EndOFStream s)
    {
        this.value = s;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_ATLI.EndOFStreamHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        this.value = com.gallerel.corba.IT_ATLI.EndOFStreamHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_ATLI.EndOFStreamHelper.write(out, this.value);
    }

}
