/*
 * Mutable box that lets an InvalidName be passed as an out or inout argument; its Streamable
 * methods delegate to InvalidNameHelper for the TypeCode and wire form.
 */
package com.gallerel.corba.IT_Location.LocatorPackage;

final public class InvalidNameHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until a constructor or _read sets it; _write with null fails inside the helper.
     */
    public com.gallerel.corba.IT_Location.LocatorPackage.InvalidName value;

    public InvalidNameHolder()
    {
    }

    public InvalidNameHolder(com.gallerel.corba.IT_Location.LocatorPackage.InvalidName value)
    {
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_Location.LocatorPackage.InvalidNameHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        this.value = com.gallerel.corba.IT_Location.LocatorPackage.InvalidNameHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_Location.LocatorPackage.InvalidNameHelper.write(out,value);
    }

}
