package com.gallerel.corba.IT_POALocatorAdmin;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;

//
// Registry of the currently active POAs.
//
public class ActivePOARegistryHelper
{
  public static ORB _orb ()
  {
    return ORB.init ();
  }

  public static void insert (org.omg.CORBA.Any a, ActivePOARegistry that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static ActivePOARegistry extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Lazily created without locking; a race can build it twice.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      {
        __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.gallerel.corba.IT_POALocatorAdmin.ActivePOARegistryHelper.id (), "ActivePOARegistry");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_POALocatorAdmin/ActivePOARegistry:1.0";
  }

  /**
   * The reference is narrowed after reading, so a nil reference gives null and one of the wrong
   * type throws BAD_PARAM.
   */
  public static ActivePOARegistry read (org.omg.CORBA.portable.InputStream istream)
  {
      return narrow(istream.read_Object());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ActivePOARegistry value)
  {
    // Writes a reference to the registry, not its state; null is passed to write_Object as is.
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  /**
  * Narrows the passed object to a com.gallerel.corba.IT_POALocatorAdmin.ActivePOARegistry
  * Object by checking the passed Object's interface id against this
  * Object's interface id
  * @param obj the Object to be narrowed
  * @return a narrowed com.gallerel.corba.IT_POALocatorAdmin.ActivePOARegistry Object, or null if obj is null
  * @exception org.omg.CORBA.BAD_PARAM If obj cannot be narrowed
  */
  public static ActivePOARegistry narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
  {
    if (obj == null)
      return null;
    if (obj instanceof ActivePOARegistry)
      return (ActivePOARegistry)obj;

    // _is_a may make a remote call to check the type.
    if (obj._is_a (id ()))
      {
	_ActivePOARegistryStub stub = new _ActivePOARegistryStub ();
	// The new stub shares the delegate of obj, so both refer to the same remote object.
	stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
	return stub;
      }
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

}
