package com.gallerel.corba.IT_AppServices;

/**
 * The base interface for all application service plug-ins.
 * Classes which support this interface will be able to
 * instantiate service objects for specific services.
 */
public class ServicePlugInHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  };

  public static ServicePlugIn extract (org.omg.CORBA.Any a)
  {
    // The TypeCode must equal this interface's, otherwise extraction stops with BAD_TYPECODE.
    if (!a.type().equal(type()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:iona.com/IT_AppServices/ServicePlugIn:1.0";
  }

  public static void insert(org.omg.CORBA.Any a, ServicePlugIn that)
  {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static ServicePlugIn narrow(org.omg.CORBA.Object that)
    throws org.omg.CORBA.BAD_PARAM
  {
    // Null is returned unchanged; a non-ServicePlugIn object causes BAD_PARAM.
    if (that == null)
    {
      return null;
    }
    else if (that instanceof com.gallerel.corba.IT_AppServices.ServicePlugIn)
    {
      return (com.gallerel.corba.IT_AppServices.ServicePlugIn) that;
    }
    else
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  public static ServicePlugIn read(org.omg.CORBA.portable.InputStream s)
  {
    // Error: interface ServicePlugIn has no state and hence cannot be streamed.
    throw new org.omg.CORBA.MARSHAL();
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // The lazily created TypeCode depends on the default ORB returned by _orb().
    if (_type == null)
    {
      _type = _orb().create_interface_tc(id(), "ServicePlugIn");
    }
    return _type;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, ServicePlugIn _this)
  {
    // Error: interface ServicePlugIn has no state and hence cannot be streamed.
    throw new org.omg.CORBA.MARSHAL();
  }
}
