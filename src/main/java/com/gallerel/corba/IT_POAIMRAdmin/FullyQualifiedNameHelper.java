/*
 * Converts a FullyQualifiedName, held in Java as String[], to and from CORBA streams and Any
 * values. type() builds and caches a TypeCode that aliases a sequence of strings, insert and
 * extract set or check that TypeCode and then hand off to write and read, and the holder and list
 * helper reuse these methods.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class FullyQualifiedNameHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
      // Bound 0 marks the sequence as unbounded in CORBA TypeCodes.
      TypeCode _tc0 = _orb().get_primitive_tc(TCKind.tk_string);
      TypeCode _tc1 = _orb().create_sequence_tc(0, _tc0);
      _type = _orb().create_alias_tc(id(), "FullyQualifiedName", _tc1);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, String[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static String[] extract (org.omg.CORBA.Any a)
  {
    // equivalent() looks through aliases, so an Any typed as a plain string sequence is also
    // accepted.
    if (!a.type().equivalent (type ()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    }
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_POAIMRAdmin/FullyQualifiedName:1.0";
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  /**
   * The layout is a ulong count followed by that many strings, so {"a","b"} is read as 2, "a",
   * "b".
   */
  public static String[] read (InputStream istream)
  {
    int _len0 = istream.read_ulong();
    String[] value = new String[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = istream.read_string();
    return value;
  }

  /**
   * A null array fails here on value.length before anything is written.
   */
  public static void write (OutputStream ostream, String[] value)
  {
    ostream.write_ulong (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      ostream.write_string (value[_i0]);
  }
}
