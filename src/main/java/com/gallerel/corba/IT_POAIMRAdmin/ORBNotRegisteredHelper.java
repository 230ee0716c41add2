package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals the ORBNotRegistered exception as a struct-like exception holding one string member,
 * name. type() caches an exception TypeCode, extract requires an exactly equal TypeCode, and write
 * and read agree on a layout of the repository id followed by name.
 */
public class ORBNotRegisteredHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
      // The single member matches the one public field, name, that write and read transfer.
      StructMember [] _members = new StructMember[1];

      TypeCode _tc0;
      _tc0 = _orb().get_primitive_tc(TCKind.tk_string);
      _members[0] = new StructMember("name", _tc0, null);
      _type = _orb().create_exception_tc(id(), "ORBNotRegistered", _members);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, ORBNotRegistered that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static ORBNotRegistered extract (org.omg.CORBA.Any a)
  {
    // equal() rather than equivalent(), so only a matching exception TypeCode is accepted.
    if (!a.type().equal (type ()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    }
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_POAIMRAdmin/ORBNotRegistered:1.0";
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static ORBNotRegistered read (InputStream istream)
  {
    // Uses the no-argument constructor, so the message holds only the repository id, not any
    // original text.
    ORBNotRegistered value = new ORBNotRegistered ();
    // read and discard the repository ID
    istream.read_string();

    value.name = istream.read_string();
    return value;
  }

  public static void write (OutputStream ostream, ORBNotRegistered value)
  {
    // write the repository ID
    ostream.write_string (id());

    // Only name is sent; any message text passed to the exception's constructor is not
    // transmitted.
    ostream.write_string (value.name);
  }
}
