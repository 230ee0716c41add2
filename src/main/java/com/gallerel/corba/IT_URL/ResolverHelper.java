/*
 * Static CORBA helper for Resolver that gives its repository id, builds its interface typecode,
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

public class ResolverHelper {
  /**
   * Cache for type(); stays null until the first call builds it.
   */
  private static TypeCode _type = null;
  public static ORB _orb() {
    return ORB.init();
  }
  public static Resolver extract(Any a) {
    // A typecode mismatch fails here with BAD_TYPECODE, before any stream is read.
    if ( ! a.type().equal(type()) )
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }
  public static String id() { return "IDL:iona.com/IT_URL/Resolver:1.0"; }
  public static void insert(Any a, Resolver val) { a.type(type()); write(a.create_output_stream(), val);}
  /**
   * Uses only a local instanceof check: null comes back as null, and any other non-Resolver object
   * raises BAD_PARAM.
   */
  public static Resolver narrow(org.omg.CORBA.Object obj) throws BAD_PARAM {
    if ( obj == null )
        return (Resolver)null;
    else if ( obj instanceof Resolver )
        return (Resolver)obj;
    else
        throw new BAD_PARAM();
  }
  public static Resolver read(InputStream in) { throw new MARSHAL(); }
  public static TypeCode type() {
    if ( _type == null )
      _type = _orb().create_interface_tc(id(), "Resolver");
    return _type;
  }
  public static void write(OutputStream out, Resolver val) { throw new MARSHAL();}
}
