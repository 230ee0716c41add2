/*
 * Mutable wrapper for a DestroyType used as an out or inout argument; reading, writing and the
 * TypeCode are all delegated to DestroyTypeHelper.
 */
package com.gallerel.corba.IT_LocationCommon;

final public class DestroyTypeHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until assigned; _read stores one of the DestroyType constants.
     */
    public DestroyType value;

    public DestroyTypeHolder()
    {
    }

    public DestroyTypeHolder(DestroyType value)
    {
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_LocationCommon.DestroyTypeHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        this.value = com.gallerel.corba.IT_LocationCommon.DestroyTypeHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_LocationCommon.DestroyTypeHelper.write(out,value);
    }

}
