package com.gallerel.corba.IT_AppServices;

/**
 * The base interface for all application service plug-ins.
 * Classes which support this interface will be able to
 * instantiate service objects for specific services.
 */
public final class ServicePlugInHolder implements org.omg.CORBA.portable.Streamable
{
  public ServicePlugIn value;

  public ServicePlugInHolder()
  {
  }

  public ServicePlugInHolder(ServicePlugIn _value)
  {
    value = _value;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // The helper's read always throws MARSHAL, so value is never assigned from a stream.
    value = ServicePlugInHelper.read(i);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return ServicePlugInHelper.type();
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    // Writing always fails with MARSHAL via the helper.
    ServicePlugInHelper.write(o,value);
  }
}
