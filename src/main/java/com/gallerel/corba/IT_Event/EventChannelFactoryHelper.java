package com.gallerel.corba.IT_Event;

/**
 * Contains a static <tt>insert</tt> method, an <tt>extract</tt> method,
 * a <tt>read</tt> method, a <tt>write</tt> method, a <tt>type</tt> method,
 * an <tt>id</tt> method, and a <tt>narrow</tt> method that
 * enable a programmer to narrow from <tt>org.omg.CORBA.Object</tt> to
 * an EventChannelFactory object.
 */
public class EventChannelFactoryHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, EventChannelFactory s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  } // insert

  public static EventChannelFactory extract (org.omg.CORBA.Any any)
  {
    if ( !any.type ().equal (type ()) )
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  } // extract

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // An interface TypeCode carries only id and name, with no members.
      _type = _orb().create_interface_tc (id(), "EventChannelFactory");
      }
    return _type;
  } // type

  public static String id ()
  {
    return "IDL:iona.com/IT_Event/EventChannelFactory:1.0";
  } // id

  public static EventChannelFactory read (org.omg.CORBA.portable.InputStream istream)
  {
    // read_Object yields a generic reference; narrow wraps it in a typed stub or throws BAD_PARAM
    // if it does not match.
    return narrow (istream.read_Object ());
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, EventChannelFactory s)
  {
    // Writes the object reference, not the object's state.
    ostream.write_Object ( s);
  } // write

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static EventChannelFactory narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
  {
    // Null narrows to null instead of throwing, so nil references pass through.
    if (obj == null)
      return null;
    else if (obj instanceof EventChannelFactory)
      return (EventChannelFactory)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // Reuses the existing delegate so the stub talks to the same remote object without
      // re-resolving it.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _EventChannelFactoryStub stub = new _EventChannelFactoryStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

} // class EventChannelFactoryHelper
