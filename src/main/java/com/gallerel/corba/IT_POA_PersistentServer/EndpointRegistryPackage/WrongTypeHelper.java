/*
 * Marshals WrongType to and from CORBA streams and Any values, and builds its exception TypeCode.
 * Its single member id takes both its TypeCode and its encoding from EndpointIdHelper, so a change
 * there also changes this format. write sends the repository id string and then the id. read skips
 * that string and reads the id back. extract checks the Any's TypeCode before it reads.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

import com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class WrongTypeHelper  {

  public static ORB _orb() {
    return (ORB)ORB.init();
  }

  public static void insert(Any any, WrongType that) {
    any.type(type());
    OutputStream output = any.create_output_stream();
    write(output,that);
  }

  public static WrongType extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    org.omg.CORBA.portable.InputStream in = any.create_input_stream();
    WrongType value = read(in);
    return value;
  }
    
    /**
     * Null until the first call to type() and kept after that.
     */
    private static TypeCode _type; 
  public static TypeCode type() {
    if (_type == null) {
      StructMember[] members = new StructMember[1];
      TypeCode tc = null;
      tc = EndpointIdHelper.type();
      members[0] = new StructMember(
        "id",
        tc,
        null);
      _type = (TypeCode)_orb().create_exception_tc(WrongTypeHelper.id(), "WrongType", members);
    }
    return _type;
  } 

  public static String id() {
    return "IDL:iona.com/IT_POA_PersistentServer/EndpointRegistry/WrongType:1.0";
  }

  public static WrongType read(InputStream input) {
    WrongType result = (WrongType)(new WrongType());
    // Discards the repository id string that write put first.
    input.read_string();
    result.id = EndpointIdHelper.read(input);
    return result;
  }

  public static void write(OutputStream output, WrongType value) {
    output.write_string(id());
    EndpointIdHelper.write(output, value.id);
  }

}
