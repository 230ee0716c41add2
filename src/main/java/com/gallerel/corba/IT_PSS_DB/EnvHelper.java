/*
 * Converts Env references to and from CORBA streams, Any values and plain object references.
 * References go out through write_Object and come back through narrow, which returns an Env or a
 * new stub.
 */
package com.gallerel.corba.IT_PSS_DB;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class EnvHelper  {

  public static ORB _orb() {
    return (ORB)ORB.init();
  }

  public static void insert(Any a, Env that) {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
  }

  public static Env extract(Any a) {
    if (!a.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
    return read(in);
  }
    
    /**
     * Interface TypeCode, created on first use and kept.
     */
    private static TypeCode _type; 
  public static TypeCode type() {
    if (_type == null) {
      _type = _orb().create_interface_tc(id(), "Env");
    }

    return _type;
  }

  public static String id() {
    return "IDL:iona.com/IT_PSS_DB/Env:1.0";
  }

  public static Env read(InputStream in) {
    return narrow(in.read_Object());
  }

  public static void write(OutputStream out, Env value) {
    out.write_Object(value);
  }

  /**
   * A null reference gives null, and an object that already implements Env is cast. One that
   * answers _is_a for this id gets a new _EnvStub sharing its delegate, and anything else raises
   * BAD_PARAM.
   */
  public static Env narrow(org.omg.CORBA.Object o) throws BAD_PARAM {
    if (o == null) {
      return null;
    } else if (o instanceof Env) {
      return (Env)o;
    } else if (o._is_a(id())) {
      _EnvStub stub = new _EnvStub();
      stub._set_delegate(((ObjectImpl)o)._get_delegate());
      return stub;
    } else {
      throw new BAD_PARAM();
    }
  }

}
