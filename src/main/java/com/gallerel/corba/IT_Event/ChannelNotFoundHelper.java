/*
 * Marshals ChannelNotFound as its repository id string followed by the name string, and write and
 * read must keep that order. type describes the same single string member inside an exception
 * TypeCode, which is cached after the first call.
 */
package com.gallerel.corba.IT_Event;

public class ChannelNotFoundHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, ChannelNotFound s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  } // insert

  public static ChannelNotFound extract (org.omg.CORBA.Any any)
  {
    // equal needs an exact TypeCode match, so a mismatched Any fails here before any bytes are
    // read.
    if ( !any.type ().equal (type ()) )
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  } // extract

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      int _memberCount = 1;
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[_memberCount];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string);
      _members[0] = new org.omg.CORBA.StructMember ("name", _tcOf_members0, null);
      _type = _orb().create_exception_tc (id(), "ChannelNotFound", _members);
    }
    return _type;
  } // type

  public static String id ()
  {
    return "IDL:iona.com/IT_Event/ChannelNotFound:1.0";
  } // id

  public static ChannelNotFound read (org.omg.CORBA.portable.InputStream istream)
  {
    // skip the repository id written ahead of the members
    istream.read_string ();
    ChannelNotFound thing = new ChannelNotFound ();
    thing.name = istream.read_string ();
    return thing;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ChannelNotFound s)
  {
    // Example: new ChannelNotFound("ch1") goes out as the id string and then "ch1". read consumes
    // both in that order and rebuilds the object through the default constructor.
    ostream.write_string (id ());
    ostream.write_string (s.name);
  } // write

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

} // class ChannelNotFoundHelper
