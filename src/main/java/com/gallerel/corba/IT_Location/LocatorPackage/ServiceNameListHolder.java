/*
 * Holds a String array for out and inout parameters of type ServiceNameList, handing reading,
 * writing and the TypeCode to ServiceNameListHelper.
 */
package com.gallerel.corba.IT_Location.LocatorPackage;

final public class ServiceNameListHolder implements org.omg.CORBA.portable.Streamable
{
    public String[] value;

    public ServiceNameListHolder()
    {
    }

    public ServiceNameListHolder(String[] value)
    {
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_Location.LocatorPackage.ServiceNameListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces the field with a freshly read array rather than filling the existing one.
        this.value = com.gallerel.corba.IT_Location.LocatorPackage.ServiceNameListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_Location.LocatorPackage.ServiceNameListHelper.write(out,value);
    }

}
