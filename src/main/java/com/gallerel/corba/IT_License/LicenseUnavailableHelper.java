/*
 * Marshals the license-unavailable exception as its repository id string followed by the why enum.
 * An exception type code with a single member describes this layout. insert and extract move the
 * exception through an Any, and extract checks the type first.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LicenseUnavailableHelper {
  private static TypeCode _type;

  public static ORB _orb() {
    return ORB.init();
  }

  public static com.gallerel.corba.IT_License.LicenseUnavailable extract(
      org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE(
          "Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:IT_License/LicenseUnavailable:1.0";
  }

  public static void insert(org.omg.CORBA.Any any,
      com.gallerel.corba.IT_License.LicenseUnavailable data) {
    any.type(type());
    write(any.create_output_stream(), data);
  }

  public static com.gallerel.corba.IT_License.LicenseUnavailable read(
      InputStream input) {
    // The leading id string is read and thrown away because write always emits it first. The type
    // is already known from context, and without this read the enum would be taken from the
    // string's bytes.
    com.gallerel.corba.IT_License.LicenseUnavailable data;
    // skip the repository id
    input.read_string();

    data = new com.gallerel.corba.IT_License.LicenseUnavailable();
    // why is decoded through from_int, so an unknown index becomes IT_ENUM_MAX rather than
    // throwing.
    data.why = com.gallerel.corba.IT_License.UnavailableReasonHelper.read(input);
    return data;
  }

  public static TypeCode type() {
    if (_type == null) {
      StructMember _m[] = new StructMember[1];
      TypeCode _mt = com.gallerel.corba.IT_License.UnavailableReasonHelper.type();

      _m[0] = new StructMember("why", _mt, null);
      // An exception type code rather than a struct type code, with why as its only member.
      _type = _orb().create_exception_tc(id(), "LicenseUnavailable", _m);
    }
    return _type;
  }

  public static void write(OutputStream output,
      com.gallerel.corba.IT_License.LicenseUnavailable data) {
    // The id goes first so the reader can skip it. A null data throws NullPointerException on
    // data.why after the id is already written.
    output.write_string(id());
    com.gallerel.corba.IT_License.UnavailableReasonHelper.write(output, data.why);
  }
}
