package com.gallerel.corba.IT_POALocatorAdmin;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;

//
// An ActiveORB that also manages its Active POAs.
//
public class POAActiveORBHelper
{
  public static ORB _orb ()
  {
    return ORB.init ();
  }

  public static void insert (org.omg.CORBA.Any a, POAActiveORB that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static POAActiveORB extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Lazily created without locking; a race may build it more than once.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      {
        __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.gallerel.corba.IT_POALocatorAdmin.POAActiveORBHelper.id (), "POAActiveORB");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_POALocatorAdmin/POAActiveORB:1.0";
  }

  /**
   * A nil reference reads as null; a reference failing the _is_a check throws BAD_PARAM.
   */
  public static POAActiveORB read (org.omg.CORBA.portable.InputStream istream)
  {
      return narrow(istream.read_Object());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, POAActiveORB value)
  {
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  /**
  * Narrows the passed object to a com.gallerel.corba.IT_POALocatorAdmin.POAActiveORB
  * Object by checking the passed Object's interface id against this
  * Object's interface id
  * @param obj the Object to be narrowed
  * @return a narrowed com.gallerel.corba.IT_POALocatorAdmin.POAActiveORB Object, or null if obj is null
  * @exception org.omg.CORBA.BAD_PARAM If obj cannot be narrowed
  */
  public static POAActiveORB narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
  {
    if (obj == null)
      return null;
    // The type check on a local object or stub does not go remote.
    if (obj instanceof POAActiveORB)
      return (POAActiveORB)obj;

    // Only references that pass _is_a get a new stub; any other throws BAD_PARAM.
    if (obj._is_a (id ()))
      {
	_POAActiveORBStub stub = new _POAActiveORBStub ();
	// The stub shares the ORB delegate of obj.
	stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
	return stub;
      }
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

}
