/*
 * Static CORBA helper for Protocol that gives its repository id, builds its interface typecode,
 * narrows references and moves values through an Any. read and write throw MARSHAL on every call,
 * so insert and extract, which go through them, end in MARSHAL too.
 */
package com.gallerel.corba.IT_URL;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ProtocolHelper {
  /**
   * Cache for type(); stays null until the first call builds it.
   */
  private static TypeCode _type = null;
  public static ORB _orb() {
    return ORB.init();
  }
  public static Protocol extract(Any a) {
    // A typecode mismatch fails here with BAD_TYPECODE, before any stream is read.
    if ( ! a.type().equal(type()) )
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }
  public static String id() { return "IDL:iona.com/IT_URL/Protocol:1.0"; }
  public static void insert(Any a, Protocol val) { a.type(type()); write(a.create_output_stream(), val);}
  /**
   * Uses only a local instanceof check: null comes back as null, and any other non-Protocol object
   * raises BAD_PARAM.
   */
  public static Protocol narrow(org.omg.CORBA.Object obj) throws BAD_PARAM {
    if ( obj == null )
        return (Protocol)null;
    else if ( obj instanceof Protocol )
        return (Protocol)obj;
    else
        throw new BAD_PARAM();
  }
  public static Protocol read(InputStream in) { throw new MARSHAL(); }
  public static TypeCode type() {
    if ( _type == null )
      _type = _orb().create_interface_tc(id(), "Protocol");
    return _type;
  }
  public static void write(OutputStream out, Protocol val) { throw new MARSHAL();}
}
