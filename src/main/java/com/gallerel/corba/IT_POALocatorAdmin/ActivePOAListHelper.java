/*
 * Marshals a sequence of _ActivePOA object references for streams and Any values. type() describes
 * it as an alias named ActivePOAList over an unbounded sequence of the _ActivePOA interface type,
 * built on first call and cached. read and write put a ulong count first, then each element
 * through _ActivePOAHelper.
 */
package com.gallerel.corba.IT_POALocatorAdmin;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

//
// Sequence of Active POAs.
//
public class ActivePOAListHelper
{
  public static ORB _orb ()
  {
    return ORB.init ();
  }

  public static void insert (org.omg.CORBA.Any a, _ActivePOA[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static _ActivePOA[] extract (org.omg.CORBA.Any a)
  {
    // equivalent ignores aliases, so an Any typed as a plain sequence of _ActivePOA is also
    // accepted.
    if (!a.type ().equivalent (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      {
        TypeCode elementType = com.gallerel.corba.IT_POALocatorAdmin._ActivePOAHelper.type ();
        TypeCode sequenceType = _orb ().create_sequence_tc (0, elementType);
        __typeCode = _orb ().create_alias_tc (com.gallerel.corba.IT_POALocatorAdmin.ActivePOAListHelper.id (), "ActivePOAList", sequenceType);
      }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_POALocatorAdmin/ActivePOAList:1.0";
  }

  public static _ActivePOA[] read (org.omg.CORBA.portable.InputStream istream)
  {
    _ActivePOA value[] = null;
    // The count sizes the array, and exactly that many references follow; a count of 0 gives an
    // empty array, not null.
    int _len0 = istream.read_ulong ();
    value = new _ActivePOA[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = com.gallerel.corba.IT_POALocatorAdmin._ActivePOAHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, _ActivePOA[] value)
  {
    ostream.write_ulong (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      com.gallerel.corba.IT_POALocatorAdmin._ActivePOAHelper.write (ostream, value[_i0]);
  }

}
