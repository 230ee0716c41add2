/*
 * Streamable holder carrying a Service reference for out and inout parameters; its read, write and
 * TypeCode calls all go to ServiceHelper.
 */
package com.gallerel.corba.IT_AppServices;

/**
 * Holder for the Service interface.
 */
public final class ServiceHolder implements org.omg.CORBA.portable.Streamable
{
  public Service value;

  public ServiceHolder()
  {
  }

  public ServiceHolder(Service _value)
  {
    value = _value;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = ServiceHelper.read(i);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return ServiceHelper.type();
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    ServiceHelper.write(o,value);
  }
}
