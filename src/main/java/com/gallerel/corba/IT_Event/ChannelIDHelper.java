/*
 * Marshals the ChannelID alias as a bare IDL long. type builds an alias TypeCode over tk_long once
 * and caches it. read and write move the int with no repository id in front, and insert and
 * extract pair those calls with an Any.
 */
package com.gallerel.corba.IT_Event;

/**
 * The helper class for the <tt>ChannelID</tt> alias of an IDL long.
 */

public class ChannelIDHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, int s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  } // insert

  public static int extract (org.omg.CORBA.Any any)
  {
    // This uses equivalent rather than equal, so under the CORBA TypeCode rules aliases are
    // stripped before comparing, and an Any typed as a plain long also passes.
    if ( !any.type ().equivalent (type ()) )
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  } // extract

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode _aliasTc = null;
      org.omg.CORBA.TypeCode _memberType = null;
      _memberType = _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_long);
      // This repository id must stay identical to the string returned by id().
      _aliasTc = _orb().create_alias_tc ("IDL:iona.com/IT_Event/ChannelID:1.0", "ChannelID", _memberType);
      _type = _aliasTc;
    }
    return _type;
  } // type

  public static String id ()
  {
    return "IDL:iona.com/IT_Event/ChannelID:1.0";
  } // id

  public static int read (org.omg.CORBA.portable.InputStream istream)
  {
    int thing;
    thing = istream.read_long ();
    return thing;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int s)
  {
    ostream.write_long (s);
  } // write

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

} // class ChannelIDHelper
