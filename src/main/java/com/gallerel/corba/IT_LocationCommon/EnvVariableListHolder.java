/*
 * Box for a String array passed as an out or inout EnvVariableList argument; its three Streamable
 * methods call EnvVariableListHelper for the TypeCode and stream format.
 */
package com.gallerel.corba.IT_LocationCommon;

final public class EnvVariableListHolder implements org.omg.CORBA.portable.Streamable
{
    public String[] value;

    public EnvVariableListHolder()
    {
    }

    public EnvVariableListHolder(String[] value)
    {
        // Stores the caller's array reference itself, so later changes to that array show through
        // value.
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_LocationCommon.EnvVariableListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        this.value = com.gallerel.corba.IT_LocationCommon.EnvVariableListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_LocationCommon.EnvVariableListHelper.write(out,value);
    }

}
