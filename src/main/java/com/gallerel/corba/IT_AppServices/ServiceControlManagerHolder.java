package com.gallerel.corba.IT_AppServices;

/**
 * An instance of this interface is supplied for each service.
 * As the services encounter asynchronous events that need to
 * be communicated to the console, they can invoke methods on
 * this interface.  For example, the service shall notify the
 * console when the status of the service changes (e.g., from
 * ENABLED to ACTIVE).
 */
public final class ServiceControlManagerHolder implements org.omg.CORBA.portable.Streamable
{
  public ServiceControlManager value;

  public ServiceControlManagerHolder()
  {
  }

  public ServiceControlManagerHolder(ServiceControlManager _value)
  {
    value = _value;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // Streaming goes through the helper, whose read always throws MARSHAL for this interface.
    value = ServiceControlManagerHelper.read(i);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    // Returns the helper's cached interface TypeCode, the same one used by extract and insert.
    return ServiceControlManagerHelper.type();
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    // Always throws MARSHAL, since the helper's write never streams this interface.
    ServiceControlManagerHelper.write(o,value);
  }
}
