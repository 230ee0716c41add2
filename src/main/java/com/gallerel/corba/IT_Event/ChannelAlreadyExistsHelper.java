package com.gallerel.corba.IT_Event;

/**
 * The helper class for the <tt>ChannelAlreadyExists</tt> exception which extends corba <tt>UserException</tt>.
 * The helper class can be used to insert or extract
 * <tt>ChannelAlreadyExists</tt> from an <tt>Any</tt>.
 * The <tt>id</tt> function returns the Repository id of the
 * <tt>ChannelAlreadyExists</tt> exception.
 */
public class ChannelAlreadyExistsHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, ChannelAlreadyExists s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  } // insert

  public static ChannelAlreadyExists extract (org.omg.CORBA.Any any)
  {
    // Uses equal, not equivalent, so an alias of this type is rejected.
    if ( !any.type ().equal (type ()) )
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  } // extract

  /**
   * Gets a TypeCode, associated with the <tt>ChannelAlreadyExists</tt>
   * exception.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built lazily on first use and cached; not synchronized, so concurrent first calls may each
    // build one, and the last assignment wins.
    if (_type == null)
    {
      int _memberCount = 1;
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[_memberCount];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string);
      _members[0] = new org.omg.CORBA.StructMember ("name", _tcOf_members0, null);
      // An exception TypeCode with one string member, name, must match the field order used by
      // read and write.
      _type = _orb().create_exception_tc (id(), "ChannelAlreadyExists", _members);
    }
    return _type;
  } // type

  /**
   * Gets the <tt>Repository Id</tt>, associated with the
   * <tt>ChannelAlreadyExists</tt> exception.
   */
  public static String id ()
  {
    return "IDL:iona.com/IT_Event/ChannelAlreadyExists:1.0";
  } // id

  public static ChannelAlreadyExists read (org.omg.CORBA.portable.InputStream istream)
  {
    // skip the repository id written ahead of the members
    istream.read_string ();
    ChannelAlreadyExists thing = new ChannelAlreadyExists ();
    thing.name = istream.read_string ();
    return thing;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ChannelAlreadyExists s)
  {
    // Repository id goes on the wire before name; read consumes it in the same order.
    ostream.write_string (id ());
    ostream.write_string (s.name);
  } // write

  public static org.omg.CORBA.ORB _orb()
  {
    // Returns the singleton ORB, which can only build TypeCodes, not make remote calls.
    return org.omg.CORBA.ORB.init();
  }

} // class ChannelAlreadyExistsHelper
