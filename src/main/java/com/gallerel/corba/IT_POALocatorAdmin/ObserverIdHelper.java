/*
 * Marshals observer identifiers, which travel as CORBA unsigned longs but are held in Java ints.
 * type() builds an alias TypeCode named ObserverId over ulong on first use and caches it, and
 * insert and extract wrap write and read.
 */
package com.gallerel.corba.IT_POALocatorAdmin;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

//
// Identifier of a registered observer, as returned by
// ActivePOARegistry::register_observer.
//
public class ObserverIdHelper
{
  public static ORB _orb ()
  {
    return ORB.init ();
  }

  public static void insert (org.omg.CORBA.Any a, int that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static int extract (org.omg.CORBA.Any a)
  {
    // equivalent ignores the alias, so an Any holding a plain ulong TypeCode is accepted too.
    if (!a.type ().equivalent (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      {
        TypeCode ulongType = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
        __typeCode = _orb ().create_alias_tc (com.gallerel.corba.IT_POALocatorAdmin.ObserverIdHelper.id (), "ObserverId", ulongType);
      }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_POALocatorAdmin/ObserverId:1.0";
  }

  public static int read (org.omg.CORBA.portable.InputStream istream)
  {
    int value = (int)0;
    // The 32 bits are kept as they are, so an id of 4294967295 on the wire reads as -1 in Java.
    value = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int value)
  {
    ostream.write_ulong (value);
  }

}
