/*
 * Collects the static helper operations for RelativeConnectionCreationTimeoutPolicy: Any insert
 * and extract, a lazily cached interface TypeCode, the repository id and narrowing. Both stream
 * methods throw MARSHAL unconditionally, and insert and extract depend on them, so both of those
 * end in MARSHAL too. The Holder class calls into this helper for every stream and type operation.
 */
package com.gallerel.corba.IT_CORBA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class RelativeConnectionCreationTimeoutPolicyHelper
{
  /**
   * Cached TypeCode, built by the first type() call.
   */
  private static TypeCode _type = null;
  public static void insert (Any a, RelativeConnectionCreationTimeoutPolicy that)
  {
    // Setting the type before write means a failed insert still leaves the Any carrying this
    // TypeCode.
    a.type (type ());
    OutputStream also = a.create_output_stream ();
    write (also, that);
  }

  public static RelativeConnectionCreationTimeoutPolicy extract (Any a)
  {
    // Mismatched TypeCodes raise BAD_TYPECODE; matching ones go on to read.
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static TypeCode type ()
  {
    // On the first call the ORB builds the TypeCode from id() and the simple name; later calls
    // reuse it.
    if (_type == null)
      _type = _orb ().create_interface_tc
          (id (), "RelativeConnectionCreationTimeoutPolicy");
    return _type;
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_CORBA/RelativeConnectionCreationTimeoutPolicy:1.0";
  }

  public static RelativeConnectionCreationTimeoutPolicy read (InputStream in)
  {
    throw new MARSHAL ();
  }

  public static void write (OutputStream out, RelativeConnectionCreationTimeoutPolicy that)
  {
    throw new MARSHAL ();
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    // The no-argument form returns the singleton ORB.
    return org.omg.CORBA.ORB.init ();
  }

  /**
   * Narrow Object to RelativeConnectionCreationTimeoutPolicy
   */
  public static RelativeConnectionCreationTimeoutPolicy narrow (org.omg.CORBA.Object obj) throws BAD_PARAM
  {
    // A null reference returns null, an object already implementing the interface is cast, and
    // everything else raises BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof RelativeConnectionCreationTimeoutPolicy)
      return (RelativeConnectionCreationTimeoutPolicy)obj;
    else
      throw new BAD_PARAM ();
  }

}
