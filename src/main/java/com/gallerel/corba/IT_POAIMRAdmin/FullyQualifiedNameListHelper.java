/*
 * Marshals a list of FullyQualifiedNames, held as String[][], as a sequence whose elements are
 * themselves FullyQualifiedName sequences. type() nests FullyQualifiedNameHelper's TypeCode inside
 * an unbounded sequence alias, and read and write loop over the outer array, delegating each inner
 * array to FullyQualifiedNameHelper.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class FullyQualifiedNameListHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
      // The element TypeCode comes from the other helper, so both stay consistent with its alias.
      TypeCode _tc0 = FullyQualifiedNameHelper.type ();
      TypeCode _tc1 = _orb().create_sequence_tc(0, _tc0);
      _type = _orb().create_alias_tc(id(), "FullyQualifiedNameList", _tc1);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, String[][] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static String[][] extract (org.omg.CORBA.Any a)
  {
    if (!a.type().equivalent (type ()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    }
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_POAIMRAdmin/FullyQualifiedNameList:1.0";
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  /**
   * Each inner array carries its own count, so {{"a"},{"b","c"}} is read as 2, then 1,"a", then
   * 2,"b","c".
   */
  public static String[][] read (InputStream istream)
  {
    int _len0 = istream.read_ulong();
    String[][] value = new String[_len0][];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = FullyQualifiedNameHelper.read (istream);
    return value;
  }

  public static void write (OutputStream ostream, String[][] value)
  {
    ostream.write_ulong (value.length);
    // The outer count must come first, because read sizes the outer array from it before reading
    // any element.
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    FullyQualifiedNameHelper.write (ostream, value[_i0]);
  }
}
