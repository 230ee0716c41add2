package com.gallerel.corba.IT_POALocatorAdmin;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;

//
// This interface is implemented by the observers of the
// ActivePOARegistry, which are notified when an Active POA is added,
// modified or removed.
//
public class ObserverHelper
{
  public static ORB _orb ()
  {
    return ORB.init ();
  }

  public static void insert (org.omg.CORBA.Any a, Observer that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static Observer extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Lazily created without locking; concurrent first calls may build it twice.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      {
        __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.gallerel.corba.IT_POALocatorAdmin.ObserverHelper.id (), "Observer");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_POALocatorAdmin/Observer:1.0";
  }

  /**
   * Narrowing follows the read, so a nil reference gives null and a non-Observer throws BAD_PARAM.
   */
  public static Observer read (org.omg.CORBA.portable.InputStream istream)
  {
      return narrow(istream.read_Object());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Observer value)
  {
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  /**
  * Narrows the passed object to a com.gallerel.corba.IT_POALocatorAdmin.Observer
  * Object by checking the passed Object's interface id against this
  * Object's interface id
  * @param obj the Object to be narrowed
  * @return a narrowed com.gallerel.corba.IT_POALocatorAdmin.Observer Object, or null if obj is null
  * @exception org.omg.CORBA.BAD_PARAM If obj cannot be narrowed
  */
  public static Observer narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
  {
    if (obj == null)
      return null;
    // A local implementation or an existing stub is returned as is, without a remote check.
    if (obj instanceof Observer)
      return (Observer)obj;

    // For any other reference, _is_a checks the type, possibly with a remote call.
    if (obj._is_a (id ()))
      {
	_ObserverStub stub = new _ObserverStub ();
	// The stub reuses the delegate of obj rather than copying the reference.
	stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
	return stub;
      }
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

}
