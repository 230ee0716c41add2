/*
 * Marshals the no-member not-enough-licenses exception, whose wire form is only its repository id
 * string. Its type code is an exception type with zero members, and insert and extract route
 * through an Any.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class NotEnoughLicensesHelper {
  private static TypeCode _type;

  public static ORB _orb() {
    return ORB.init();
  }

  public static com.gallerel.corba.IT_License.NotEnoughLicenses extract(
      org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE(
          "Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:IT_License/NotEnoughLicenses:1.0";
  }

  public static void insert(org.omg.CORBA.Any any,
      com.gallerel.corba.IT_License.NotEnoughLicenses data) {
    any.type(type());
    write(any.create_output_stream(), data);
  }

  public static com.gallerel.corba.IT_License.NotEnoughLicenses read(
      InputStream input) {
    // The id string has to be consumed to keep the stream aligned, even though its content is
    // never checked against id().
    com.gallerel.corba.IT_License.NotEnoughLicenses data;
    // skip the repository id
    input.read_string();

    data = new com.gallerel.corba.IT_License.NotEnoughLicenses();
    return data;
  }

  public static TypeCode type() {
    if (_type == null) {
      // An empty member array, because the exception carries no fields.
      StructMember _m[] = new StructMember[0];

      _type = _orb().create_exception_tc(id(), "NotEnoughLicenses", _m);
    }
    return _type;
  }

  public static void write(OutputStream output,
      com.gallerel.corba.IT_License.NotEnoughLicenses data) {
    // data is never read, so passing null still writes a valid encoding.
    output.write_string(id());
  }
}
