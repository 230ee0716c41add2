/*
 * Provides the Any, TypeCode and stream operations for AlternateAddrComponentFactory, and narrows
 * object references to it. type() lazily builds the interface TypeCode that extract compares
 * against and insert installs. read and write always throw MARSHAL, so a type-matched extract and
 * every insert end in that exception.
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

public class AlternateAddrComponentFactoryHelper
{
  /**
   * Null until the first type() call, then reused for every later call.
   */
  private static TypeCode _type = null;
  
  public AlternateAddrComponentFactoryHelper() {}
  
  public static AlternateAddrComponentFactory extract(Any any)
  {
    if (!any.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(any.create_input_stream());
  }
  
  public static void insert(Any any, AlternateAddrComponentFactory factory)
  {
    // The Any is retyped before write throws, so it keeps the new TypeCode afterwards.
    any.type(type());
    write(any.create_output_stream(), factory);
  }
  
  public static AlternateAddrComponentFactory narrow(org.omg.CORBA.Object object)
    throws BAD_PARAM
  {
    // No remote lookup happens: null passes through as null, and an object not implementing the
    // interface gets BAD_PARAM.
    if (object == null) {
      return null;
    }
    if ((object instanceof AlternateAddrComponentFactory)) {
      return (AlternateAddrComponentFactory)object;
    }
    throw new BAD_PARAM();
  }
  
  public static TypeCode type()
  {
    if (_type == null) {
      _type = _orb().create_interface_tc(id(), "AlternateAddrComponentFactory");
    }
    return _type;
  }
  
  public static String id()
  {
    return "IDL:iona.com/IT_IIOP_Profile/AlternateAddrComponentFactory:1.0";
  }
  
  public static ORB _orb()
  {
    return ORB.init();
  }
  
  public static AlternateAddrComponentFactory read(InputStream stream)
  {
    throw new MARSHAL();
  }
  
  public static void write(OutputStream stream, AlternateAddrComponentFactory factory)
  {
    throw new MARSHAL();
  }
}
