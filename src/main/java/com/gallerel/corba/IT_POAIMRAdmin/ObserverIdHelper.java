/*
 * Marshals ObserverId, an alias for CORBA ulong, carried in Java as a signed int. type() caches
 * the alias TypeCode, and read and write move the raw 32 bits unchanged.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ObserverIdHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
      TypeCode _tc0 = _orb().get_primitive_tc(TCKind.tk_ulong);
      _type = _orb().create_alias_tc(id(), "ObserverId", _tc0);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, int that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static int extract (org.omg.CORBA.Any a)
  {
    if (!a.type().equivalent (type ()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    }
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_POAIMRAdmin/ObserverId:1.0";
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static int read (InputStream istream)
  {
    // The value keeps its bits, so a ulong of 4294967295 arrives as -1 and callers comparing ids
    // must allow for negatives.
    return (int) istream.read_ulong();
  }

  public static void write (OutputStream ostream, int value)
  {
    // Negative ints go out as their unsigned bit pattern, so -1 is sent as 4294967295.
    ostream.write_ulong (value);
  }
}
