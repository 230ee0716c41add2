/*
 * Moves configuration scope references through CORBA streams and Any values and narrows generic
 * references to the scope type. It builds the interface TypeCode once and caches it for insert,
 * extract and type.
 */
package com.gallerel.corba.IT_CFR;

public class ConfigScopeHelper
{
  private static String  _id = "IDL:IT_CFR/ConfigScope:1.0";

  public static void insert (org.omg.CORBA.Any a, com.gallerel.corba.IT_CFR.ConfigScope that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.gallerel.corba.IT_CFR.ConfigScope extract (org.omg.CORBA.Any a)
  {
    // The Any's TypeCode must be equal to this interface's TypeCode, not merely equivalent.
    if (!a.type ().equal (type ()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    }
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The TypeCode is built on the first call using ORB.init() and kept for later calls.
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.gallerel.corba.IT_CFR.ConfigScopeHelper.id (), "ConfigScope");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.gallerel.corba.IT_CFR.ConfigScope read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_CFR.ConfigScope value)
  {
    ostream.write_Object (value);
  }

  public static com.gallerel.corba.IT_CFR.ConfigScope narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
  {
    // A null reference stays null, and an object already of the scope type is returned as is.
    // Otherwise the object is asked through _is_a, and a confirmed reference gets a new stub
    // sharing its delegate, so calls still reach the same target.
    if (obj == null)
      return null;
    else if (obj instanceof com.gallerel.corba.IT_CFR.ConfigScope)
      return (com.gallerel.corba.IT_CFR.ConfigScope)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.gallerel.corba.IT_CFR._ConfigScopeStub stub = new com.gallerel.corba.IT_CFR._ConfigScopeStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

}
