/*
 * Marshals the EventChannelInfo struct as the name, the channel id and the channel reference, in
 * that fixed order. Unlike the exception helpers it writes no repository id first. read, write and
 * the member order in the TypeCode must all stay in step with each other.
 */
package com.gallerel.corba.IT_Event;

import org.omg.CosEventChannelAdmin.EventChannelHelper;

/**
 * The helper class for the <code>EventChannelInfo</code> struct containing the
 * fields <code>name</code>, <code>id</code> and <code>reference</code>.
 */
public class EventChannelInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, EventChannelInfo s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  } // insert

  public static EventChannelInfo extract (org.omg.CORBA.Any any)
  {
    if ( !any.type ().equal (type ()) )
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  } // extract

  public static org.omg.CORBA.TypeCode type ()
  {
    // This is built on the first call and then cached. The id member uses ChannelIDHelper's alias
    // TypeCode rather than a bare long, and reference takes EventChannelHelper's TypeCode.
    if (_type == null)
    {
      int _memberCount = 3;
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[_memberCount];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string);
      _members[0] = new org.omg.CORBA.StructMember ("name", _tcOf_members0, null);
      org.omg.CORBA.TypeCode _tcOf_members1 = null;
      _tcOf_members1 = ChannelIDHelper.type ();
      _members[1] = new org.omg.CORBA.StructMember ("id", _tcOf_members1, null);
      org.omg.CORBA.TypeCode _tcOf_members2 = null;
      _tcOf_members2 = EventChannelHelper.type ();
      _members[2] = new org.omg.CORBA.StructMember ("reference", _tcOf_members2, null);
      _type = _orb().create_struct_tc (id (), "EventChannelInfo", _members);
    }
    return _type;
  } // type

  public static String id ()
  {
    return "IDL:iona.com/IT_Event/EventChannelInfo:1.0";
  } // id

  public static EventChannelInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // Starts from the default constructor and fills each public field from the stream in the same
    // order that write uses.
    EventChannelInfo thing = new EventChannelInfo ();
    thing.name = istream.read_string ();
    thing.id = ChannelIDHelper.read (istream);
    thing.reference = EventChannelHelper.read (istream);
    return thing;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, EventChannelInfo s)
  {
    // Example: EventChannelInfo("orders", 7, ref) is written as the string "orders", then the long
    // 7, then ref through EventChannelHelper. read takes the same three back in the same order.
    ostream.write_string (s.name);
    ChannelIDHelper.write (ostream, s.id);
    EventChannelHelper.write (ostream, s.reference);
  } // write

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

} // class EventChannelInfoHelper
