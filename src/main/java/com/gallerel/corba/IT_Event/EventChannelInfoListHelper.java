package com.gallerel.corba.IT_Event;

/**
 * The helper class for a sequence of the <code>EventChannelInfo</code>
 * which contains information of the name, id and the reference of an event channel.
 * The helper class can be used to insert or extract a sequence of
 * <code>EventChannelInfo</code> from an <code>Any</code>.
 */
public class EventChannelInfoListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, EventChannelInfo[] s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  } // insert

  public static EventChannelInfo[] extract (org.omg.CORBA.Any any)
  {
    // equivalent also accepts the unaliased sequence TypeCode.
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
      _memberType = EventChannelInfoHelper.type ();
      // A bound of 0 marks an unbounded sequence.
      _memberType = _orb().create_sequence_tc (0, _memberType);
      _aliasTc = _orb().create_alias_tc ("IDL:iona.com/IT_Event/EventChannelInfoList:1.0", "EventChannelInfoList", _memberType);
      _type = _aliasTc;
    }
    return _type;
  } // type

    /**
     * Returns the <code>RepositoryId</code> for the structures
     * of <code>EventChannelInfoList</code>.
     */
  public static String id ()
  {
    return "IDL:iona.com/IT_Event/EventChannelInfoList:1.0";
  } // id

  public static EventChannelInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    EventChannelInfo[] thing;
    // ulong is read into a Java int; a length of 2^31 or more comes out negative, and new then
    // throws NegativeArraySizeException.
    int _len0 = istream.read_ulong ();
    // The array is sized from the wire count before any element is read, so a large count
    // allocates up front.
    thing = new EventChannelInfo[_len0];
    for (int _o1 = 0;_o1 < thing.length; ++_o1)
      thing[_o1] = EventChannelInfoHelper.read (istream);
    return thing;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, EventChannelInfo[] s)
  {
    // A null array throws NullPointerException; an empty array writes only a count of 0.
    ostream.write_ulong (s.length);
    for (int _i0 = 0;_i0 < s.length; ++_i0)
      EventChannelInfoHelper.write (ostream, s[_i0]);
  } // write

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

} // class EventChannelInfoListHelper
