/*
 * Converts Observer object references to and from streams and Any values. read takes a generic
 * reference off the stream and passes it through narrow, which either returns it, rejects it, or
 * wraps its delegate in a local stub; write sends the reference as a plain CORBA object.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ObserverHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
      // An interface TypeCode only needs the repository id and a name, with no members.
      _type = _orb().create_interface_tc(id(), "Observer");
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, Observer that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static Observer extract (org.omg.CORBA.Any a)
  {
    if (!a.type().equal (type ()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    }
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_POAIMRAdmin/Observer:1.0";
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static Observer read (InputStream istream)
  {
    return narrow (istream.read_Object ());
  }

  public static void write (OutputStream ostream, Observer value)
  {
    // The cast lets write_Object marshal the reference, or a null reference when value is null.
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }
  /**
   * Checks run cheapest first: null passes through, a local Observer is cast directly, and only
   * other references are asked _is_a with this id.
   */
  public static Observer narrow (org.omg.CORBA.Object obj)
    throws org.omg.CORBA.BAD_PARAM
  {
    if (obj == null)
      return null;
    else if (obj instanceof Observer)
      return (Observer)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The stub shares the delegate, so calls on it go through the same underlying connection as
      // obj.
      _ObserverStub stub = new _ObserverStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
  }
}
