/*
 * Holds one ServiceNotFound in a public mutable field and implements Streamable by handing reads,
 * writes and the type code to ServiceNotFoundHelper.
 */
package com.gallerel.corba.IT_ATLI_TCP;

final public class ServiceNotFoundHolder implements org.omg.CORBA.portable.Streamable 
{
    public ServiceNotFound value;

    public ServiceNotFoundHolder()
    {
    }

    public ServiceNotFoundHolder(ServiceNotFound serviceNotFound)
    {
        this.value = serviceNotFound;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces the held reference with whatever the helper decodes; the previous value is
        // simply dropped.
        value = ServiceNotFoundHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ServiceNotFoundHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ServiceNotFoundHelper.write(out, value);
    }


}
