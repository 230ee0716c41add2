/*
 * Provides the static helper operations for RelativeBindingExclusiveRoundtripTimeoutPolicy: Any
 * insertion and extraction, a cached interface TypeCode, the repository id and narrowing. insert
 * calls write and extract calls read, and both of those throw MARSHAL on every call, so no value
 * completes an Any round trip. The Holder relies on these same methods for its _read, _write and
 * _type.
 */
package com.gallerel.corba.IT_CORBA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class RelativeBindingExclusiveRoundtripTimeoutPolicyHelper
{
  /**
   * Holds the interface TypeCode once type() has created it; starts as null.
   */
  private static TypeCode _type = null;
  public static void insert (Any a, RelativeBindingExclusiveRoundtripTimeoutPolicy that)
  {
    // The TypeCode is assigned first, so it remains on the Any after write throws MARSHAL.
    a.type (type ());
    OutputStream also = a.create_output_stream ();
    write (also, that);
  }

  public static RelativeBindingExclusiveRoundtripTimeoutPolicy extract (Any a)
  {
    // A type mismatch is reported as BAD_TYPECODE, and read is called only when the TypeCodes are
    // equal.
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static TypeCode type ()
  {
    // Created on the first call from id() and the simple name through _orb(), and returned
    // unchanged afterwards.
    if (_type == null)
      _type = _orb ().create_interface_tc
          (id (), "RelativeBindingExclusiveRoundtripTimeoutPolicy");
    return _type;
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_CORBA/RelativeBindingExclusiveRoundtripTimeoutPolicy:1.0";
  }

  public static RelativeBindingExclusiveRoundtripTimeoutPolicy read (InputStream in)
  {
    throw new MARSHAL ();
  }

  public static void write (OutputStream out, RelativeBindingExclusiveRoundtripTimeoutPolicy that)
  {
    throw new MARSHAL ();
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    // ORB.init() with no arguments yields the singleton ORB, used here only to build the TypeCode.
    return org.omg.CORBA.ORB.init ();
  }

  /**
   * Narrow Object to RelativeBindingExclusiveRoundtripTimeoutPolicy
   */
  public static RelativeBindingExclusiveRoundtripTimeoutPolicy narrow (org.omg.CORBA.Object obj) throws BAD_PARAM
  {
    // null maps to null and a local implementation is simply cast; any other object raises
    // BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof RelativeBindingExclusiveRoundtripTimeoutPolicy)
      return (RelativeBindingExclusiveRoundtripTimeoutPolicy)obj;
    else
      throw new BAD_PARAM ();
  }

}
