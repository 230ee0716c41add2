/*
 * Provides the Any, TypeCode and stream operations for AlternateAddrComponent, and narrows object
 * references to it. extract first checks the Any's TypeCode against type(), then reads; insert
 * sets that TypeCode, then writes. Both read and write always throw MARSHAL, so neither extract
 * nor insert returns normally once it reaches them.
 */
package com.gallerel.corba.IT_IIOP_Profile;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class AlternateAddrComponentHelper
{
  /**
   * Created on the first type() call and shared by every later caller.
   */
  private static TypeCode _type = null;
  
  public AlternateAddrComponentHelper() {}
  
  public static AlternateAddrComponent extract(Any any)
  {
    if (!any.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(any.create_input_stream());
  }
  
  public static void insert(Any any, AlternateAddrComponent component)
  {
    any.type(type());
    write(any.create_output_stream(), component);
  }
  
  public static AlternateAddrComponent narrow(org.omg.CORBA.Object object)
    throws BAD_PARAM
  {
    // Null maps to null rather than BAD_PARAM; only objects that already implement the interface
    // pass the cast.
    if (object == null) {
      return null;
    }
    if ((object instanceof AlternateAddrComponent)) {
      return (AlternateAddrComponent)object;
    }
    throw new BAD_PARAM();
  }
  
  public static TypeCode type()
  {
    if (_type == null) {
      _type = _orb().create_interface_tc(id(), "AlternateAddrComponent");
    }
    return _type;
  }
  
  public static String id()
  {
    return "IDL:iona.com/IT_IIOP_Profile/AlternateAddrComponent:1.0";
  }
  
  public static ORB _orb()
  {
    // ORB.init() with no arguments returns the singleton ORB, which is enough for creating
    // TypeCodes.
    return ORB.init();
  }
  
  public static AlternateAddrComponent read(InputStream stream)
  {
    throw new MARSHAL();
  }
  
  public static void write(OutputStream stream, AlternateAddrComponent component)
  {
    throw new MARSHAL();
  }
}
