/*
 * Provides the static helper operations for Service references: the repository id, a cached
 * interface TypeCode, local narrowing, and Any insert and extract that pass through write and
 * read.
 */
package com.gallerel.corba.IT_AppServices;

/**
 * Helper for the Service interface.
 */
public class ServiceHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  };

  public static Service extract (org.omg.CORBA.Any a)
  {
    // Extraction needs an Any whose TypeCode equals this one; otherwise BAD_TYPECODE is thrown
    // before read is reached.
    if (!a.type().equal(type()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:iona.com/IT_AppServices/Service:1.0";
  }

  public static void insert(org.omg.CORBA.Any a, Service that)
  {
    // The Any's TypeCode is set before the value is written into its output stream.
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static Service narrow(org.omg.CORBA.Object that)
    throws org.omg.CORBA.BAD_PARAM
  {
    // A null reference maps to null; only objects already implementing Service locally are cast,
    // and anything else gives BAD_PARAM.
    if (that == null)
    {
      return null;
    }
    else if (that instanceof com.gallerel.corba.IT_AppServices.Service)
    {
      return (com.gallerel.corba.IT_AppServices.Service) that;
    }
    else
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  public static Service read(org.omg.CORBA.portable.InputStream s)
  {
    // Error: interface Service has no state and hence cannot be streamed.
    throw new org.omg.CORBA.MARSHAL();
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = _orb().create_interface_tc(id(), "Service");
    }
    return _type;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, Service _this)
  {
    // Error: interface Service has no state and hence cannot be streamed.
    throw new org.omg.CORBA.MARSHAL();
  }
}
