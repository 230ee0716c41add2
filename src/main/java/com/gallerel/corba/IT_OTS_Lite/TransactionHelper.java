/*
 * Converts Transaction references to and from CORBA streams and Any values, and turns plain object
 * references into typed Transaction references. insert and extract go through write and read, and
 * extract first checks the Any's type code against type(). read narrows the object it reads, so a
 * reference to a remote object comes back as a stub.
 */
package com.gallerel.corba.IT_OTS_Lite;

public class TransactionHelper
{
  private static String  _id = "IDL:iona.com/IT_OTS_Lite/Transaction:1.0";

  public static void insert (org.omg.CORBA.Any a, com.gallerel.corba.IT_OTS_Lite.Transaction that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.gallerel.corba.IT_OTS_Lite.Transaction extract (org.omg.CORBA.Any a)
  {
    // The Any must carry exactly this interface type code, or the stream is never read.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The type code is built once from the id and reused on every later call.
    if (__typeCode == null)
    {
      __typeCode = _orb ().create_interface_tc (com.gallerel.corba.IT_OTS_Lite.TransactionHelper.id (), "Transaction");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.gallerel.corba.IT_OTS_Lite.Transaction read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_OTS_Lite.Transaction value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static com.gallerel.corba.IT_OTS_Lite.Transaction narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.gallerel.corba.IT_OTS_Lite.Transaction)
      return (com.gallerel.corba.IT_OTS_Lite.Transaction)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub reuses the existing delegate, so it reaches the same target as obj.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.gallerel.corba.IT_OTS_Lite._TransactionStub stub = new com.gallerel.corba.IT_OTS_Lite._TransactionStub ();
      ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(delegate);
      return stub;
    }
  }

  public static org.omg.CORBA.ORB _orb() {
        // ORB.init() with no arguments returns the singleton ORB, which is enough for building
        // type codes.
        return org.omg.CORBA.ORB.init();
    }
}
