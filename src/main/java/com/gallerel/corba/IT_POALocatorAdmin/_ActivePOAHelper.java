package com.gallerel.corba.IT_POALocatorAdmin;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;

//
// This interface represents an active server POA.
//
public class _ActivePOAHelper
{
  public static ORB _orb ()
  {
    return ORB.init ();
  }

  public static void insert (org.omg.CORBA.Any a, _ActivePOA that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static _ActivePOA extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * The TypeCode name is "ActivePOA", without the leading underscore of the Java type.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      {
        __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.gallerel.corba.IT_POALocatorAdmin._ActivePOAHelper.id (), "ActivePOA");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_POALocatorAdmin/ActivePOA:1.0";
  }

  /**
   * Narrowing follows the read, so a nil reference gives null and a wrong type throws BAD_PARAM.
   */
  public static _ActivePOA read (org.omg.CORBA.portable.InputStream istream)
  {
      return narrow(istream.read_Object());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, _ActivePOA value)
  {
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  /**
  * Narrows the passed object to a com.gallerel.corba.IT_POALocatorAdmin._ActivePOA
  * Object by checking the passed Object's interface id against this
  * Object's interface id
  * @param obj the Object to be narrowed
  * @return a narrowed com.gallerel.corba.IT_POALocatorAdmin._ActivePOA Object, or null if obj is null
  * @exception org.omg.CORBA.BAD_PARAM If obj cannot be narrowed
  */
  public static _ActivePOA narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
  {
    if (obj == null)
      return null;
    // A local or already narrowed object is returned without a remote call.
    if (obj instanceof _ActivePOA)
      return (_ActivePOA)obj;

    if (obj._is_a (id ()))
      {
	// The stub class carries two underscores: the Java name _ActivePOA with the stub prefix added.
	__ActivePOAStub stub = new __ActivePOAStub ();
	stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
	return stub;
      }
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

}
