package com.gallerel.corba.IT_AppServices;

/**
 * An instance of this interface is supplied for each service.
 * As the services encounter asynchronous events that need to
 * be communicated to the console, they can invoke methods on
 * this interface.  For example, the service shall notify the
 * console when the status of the service changes (e.g., from
 * ENABLED to ACTIVE).
 */
public class ServiceControlManagerHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  };

  public static ServiceControlManager extract (org.omg.CORBA.Any a)
  {
    // Compares TypeCodes by equality, so only an Any built with this same repository id is
    // accepted.
    if (!a.type().equal(type()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:iona.com/IT_AppServices/ServiceControlManager:1.0";
  }

  public static void insert(org.omg.CORBA.Any a, ServiceControlManager that)
  {
    // The type is stored in the Any before the write, which then throws MARSHAL.
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static ServiceControlManager narrow(org.omg.CORBA.Object that)
    throws org.omg.CORBA.BAD_PARAM
  {
    // Null narrows to null; any object that does not implement ServiceControlManager raises
    // BAD_PARAM.
    if (that == null)
    {
      return null;
    }
    else if (that instanceof com.gallerel.corba.IT_AppServices.ServiceControlManager)
    {
      return (com.gallerel.corba.IT_AppServices.ServiceControlManager) that;
    }
    else
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  public static ServiceControlManager read(org.omg.CORBA.portable.InputStream s)
  {
    // Error: interface ServiceControlManager has no state and hence cannot be streamed.
    throw new org.omg.CORBA.MARSHAL();
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Lazy, unsynchronized caching; each TypeCode built here is equal, so a duplicate is harmless
    // to the equality check in extract.
    if (_type == null)
    {
      _type = _orb().create_interface_tc(id(), "ServiceControlManager");
    }
    return _type;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, ServiceControlManager _this)
  {
    // Error: interface ServiceControlManager has no state and hence cannot be streamed.
    throw new org.omg.CORBA.MARSHAL();
  }
}
