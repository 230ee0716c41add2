/*
 * Provides the Any, TypeCode and stream operations for Profile_1_0, and narrows object references
 * to it. type() lazily creates the interface TypeCode that extract checks and insert applies. read
 * and write always throw MARSHAL, so a matching extract or any insert ends in that exception.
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

public class Profile_1_0Helper
{
  private static TypeCode _type = null;
  
  public Profile_1_0Helper() {}
  
  public static Profile_1_0 extract(Any any)
  {
    if (!any.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(any.create_input_stream());
  }
  
  public static void insert(Any any, Profile_1_0 profile)
  {
    any.type(type());
    write(any.create_output_stream(), profile);
  }
  
  public static Profile_1_0 narrow(org.omg.CORBA.Object object)
    throws BAD_PARAM
  {
    // narrow is only a local instanceof check; null is returned as null, not rejected.
    if (object == null) {
      return null;
    }
    if ((object instanceof Profile_1_0)) {
      return (Profile_1_0)object;
    }
    throw new BAD_PARAM();
  }
  
  public static TypeCode type()
  {
    if (_type == null) {
      _type = _orb().create_interface_tc(id(), "Profile_1_0");
    }
    return _type;
  }
  
  public static String id()
  {
    return "IDL:iona.com/IT_IIOP_Profile/Profile_1_0:1.0";
  }
  
  public static ORB _orb()
  {
    return ORB.init();
  }
  
  /**
   * Always throws MARSHAL, so Profile_1_0Holder._read and a type-matched extract both fail here.
   */
  public static Profile_1_0 read(InputStream stream)
  {
    throw new MARSHAL();
  }
  
  public static void write(OutputStream stream, Profile_1_0 profile)
  {
    throw new MARSHAL();
  }
}
