/*
 * Marshals OrbNameNotExist to and from CORBA streams and Any values, and builds its exception
 * TypeCode. write sends the repository id string and then the name, and read takes both back in
 * that same order, so the two methods must change together. insert and extract go through write
 * and read. extract first compares the Any's TypeCode with type().
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class OrbNameNotExistHelper  {

  public static ORB _orb() {
    return (ORB)ORB.init();
  }

  public static void insert(Any any, OrbNameNotExist that) {
    any.type(type());
    OutputStream output = any.create_output_stream();
    write(output,that);
  }

  public static OrbNameNotExist extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    org.omg.CORBA.portable.InputStream in = any.create_input_stream();
    OrbNameNotExist value = read(in);
    return value;
  }
    
    /**
     * Built on the first call to type() and reused on later calls.
     */
    private static TypeCode _type; 
  public static TypeCode type() {
    if (_type == null) {
      StructMember[] members = new StructMember[1];
      TypeCode tc = null;
      tc = _orb().get_primitive_tc(TCKind.tk_string);
      members[0] = new StructMember(
        "name",
        tc,
        null);
      _type = (TypeCode)_orb().create_exception_tc(OrbNameNotExistHelper.id(), "OrbNameNotExist", members);
    }
    return _type;
  } 

  public static String id() {
    return "IDL:iona.com/IT_POA_PersistentServer/EndpointRegistry/OrbNameNotExist:1.0";
  }

  public static OrbNameNotExist read(InputStream input) {
    OrbNameNotExist result = (OrbNameNotExist)(new OrbNameNotExist());
    // Skips the repository id string that write puts first, without checking its value.
    input.read_string();
    result.name = input.read_string();
    return result;
  }

  public static void write(OutputStream output, OrbNameNotExist value) {
    output.write_string(id());
    output.write_string(value.name);
  }

}
