/*
 * Supplies the static CORBA helper operations for ObjectPublisher references: the repository id, a
 * lazily built interface TypeCode, local narrowing, and Any insertion and extraction that pass
 * through write and read.
 */
package com.gallerel.corba.IT_AppServices;

/**
 * This is simple object location service.
 */
public class ObjectPublisherHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  };

  public static ObjectPublisher extract (org.omg.CORBA.Any a)
  {
    // Extraction is refused with BAD_TYPECODE unless the Any carries an equal TypeCode, so read
    // only sees data tagged as this interface.
    if (!a.type().equal(type()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:iona.com/IT_AppServices/ObjectPublisher:1.0";
  }

  public static void insert(org.omg.CORBA.Any a, ObjectPublisher that)
  {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static ObjectPublisher narrow(org.omg.CORBA.Object that)
    throws org.omg.CORBA.BAD_PARAM
  {
    // A null reference narrows to null rather than failing; a non-null object that does not
    // implement ObjectPublisher in this JVM raises BAD_PARAM, with no remote type query made.
    if (that == null)
    {
      return null;
    }
    else if (that instanceof com.gallerel.corba.IT_AppServices.ObjectPublisher)
    {
      return (com.gallerel.corba.IT_AppServices.ObjectPublisher) that;
    }
    else
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  public static ObjectPublisher read(org.omg.CORBA.portable.InputStream s)
  {
    // Error: interface ObjectPublisher has no state and hence cannot be streamed.
    throw new org.omg.CORBA.MARSHAL();
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Built on the first call and kept in the static field, so later calls return the same
    // TypeCode.
    if (_type == null)
    {
      _type = _orb().create_interface_tc(id(), "ObjectPublisher");
    }
    return _type;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, ObjectPublisher _this)
  {
    // Error: interface ObjectPublisher has no state and hence cannot be streamed.
    throw new org.omg.CORBA.MARSHAL();
  }
}
