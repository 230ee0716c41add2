/*
 * Converts StateValue to and from CORBA streams and Any containers, encoding each value as an
 * unsigned long. The insert method sets the Any's TypeCode before writing, and extract refuses an
 * Any whose TypeCode differs before reading. The enum TypeCode is built from a fresh ORB on first
 * use and then cached in a static field, which type, insert and extract all share.
 */
package com.gallerel.corba.IT_Activation.ProcessPackage;

public class StateValueHelper
{
  private static String  _id = "IDL:iona.com/IT_Activation/Process/StateValue:1.0";

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert (org.omg.CORBA.Any a, StateValue that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
  }

  public static StateValue extract (org.omg.CORBA.Any a)
  {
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
      // The label order must match StateValue's integer values, because read and write carry only
      // that integer on the wire.
      __typeCode = _orb ().create_enum_tc (StateValueHelper.id (), "StateValue", new String[] { "CREATING_PROCESS", "CREATE_PROCESS_FAILED", "STARTING_PROCESS", "START_PROCESS_FAILED", "DIED", "RUNNING"});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static StateValue read (org.omg.CORBA.portable.InputStream istream)
  {
    return StateValue.from_int (istream.read_ulong ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, StateValue value)
  {
    ostream.write_ulong (value.value ());
  }

}
