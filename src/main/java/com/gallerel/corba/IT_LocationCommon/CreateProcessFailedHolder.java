/*
 * Holder wrapping a CreateProcessFailed so it can travel as an out or inout parameter; _type,
 * _read and _write all forward to CreateProcessFailedHelper.
 */
package com.gallerel.corba.IT_LocationCommon;

final public class CreateProcessFailedHolder implements org.omg.CORBA.portable.Streamable
{
    public com.gallerel.corba.IT_LocationCommon.CreateProcessFailed value;

    public CreateProcessFailedHolder()
    {
    }

    public CreateProcessFailedHolder(com.gallerel.corba.IT_LocationCommon.CreateProcessFailed value)
    {
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_LocationCommon.CreateProcessFailedHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Reading builds a new exception object and replaces whatever value held, so earlier
        // references keep the old instance.
        this.value = com.gallerel.corba.IT_LocationCommon.CreateProcessFailedHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_LocationCommon.CreateProcessFailedHelper.write(out,value);
    }

}
