/*
 * Provides the Any, TypeCode and stream operations for ProfileFactory2, and narrows object
 * references to it. extract and insert both rely on type(), which builds the interface TypeCode
 * once from id(). read and write always throw MARSHAL, so an Any holding this type can be retyped
 * but never filled or read.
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

public class ProfileFactory2Helper
{
  private static TypeCode _type = null;
  
  public ProfileFactory2Helper() {}
  
  public static ProfileFactory2 extract(Any any)
  {
    // TypeCode.equal compares structure, so a mismatched Any fails here before any input stream is
    // created.
    if (!any.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(any.create_input_stream());
  }
  
  public static void insert(Any any, ProfileFactory2 factory)
  {
    any.type(type());
    write(any.create_output_stream(), factory);
  }
  
  public static ProfileFactory2 narrow(org.omg.CORBA.Object object)
    throws BAD_PARAM
  {
    if (object == null) {
      return null;
    }
    if ((object instanceof ProfileFactory2)) {
      return (ProfileFactory2)object;
    }
    throw new BAD_PARAM();
  }
  
  public static TypeCode type()
  {
    if (_type == null) {
      // Built once; later calls return the same TypeCode object.
      _type = _orb().create_interface_tc(id(), "ProfileFactory2");
    }
    return _type;
  }
  
  public static String id()
  {
    return "IDL:iona.com/IT_IIOP_Profile/ProfileFactory2:1.0";
  }
  
  public static ORB _orb()
  {
    return ORB.init();
  }
  
  public static ProfileFactory2 read(InputStream stream)
  {
    throw new MARSHAL();
  }
  
  public static void write(OutputStream stream, ProfileFactory2 factory)
  {
    throw new MARSHAL();
  }
}
