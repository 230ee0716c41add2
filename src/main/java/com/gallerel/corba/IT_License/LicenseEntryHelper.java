/*
 * Converts a license record between its Java object and the CORBA wire form, and describes its
 * layout as a struct type code. read and write move the ten fields in one fixed order: four
 * strings, three longs, two strings, then the key bytes. type() builds its members in that same
 * order. insert and extract wrap read and write around an Any, using type() to tag and then check
 * the value. The key field is handed to LicenseKeyHelper, so its encoding and type code come from
 * there.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LicenseEntryHelper {
  /**
   * Cached struct type code, built on the first call to type() and returned on every later call.
   */
  private static TypeCode _type;

  /**
   * ORB.init() with no arguments returns the process-wide singleton ORB, so each call here reaches
   * the same ORB.
   */
  public static ORB _orb() {
    return ORB.init();
  }

  public static com.gallerel.corba.IT_License.LicenseEntry extract(
      org.omg.CORBA.Any any) {
    // equal compares type codes exactly, so an Any tagged with any other type, even a struct with
    // the same members, raises BAD_TYPECODE before any bytes are read.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE(
          "Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:IT_License/LicenseEntry:1.0";
  }

  public static void insert(org.omg.CORBA.Any any,
      com.gallerel.corba.IT_License.LicenseEntry data) {
    any.type(type());
    write(any.create_output_stream(), data);
  }

  /**
   * The fields must be read in exactly the order write emits them. Reading a string where a long
   * was written would misalign every field after it.
   */
  public static com.gallerel.corba.IT_License.LicenseEntry read(InputStream input) {
    com.gallerel.corba.IT_License.LicenseEntry data = new com.gallerel.corba.IT_License.LicenseEntry();
    data.application_id = input.read_string();
    data.feature_id = input.read_string();
    data.host_net_id = input.read_string();
    data.platform = input.read_string();
    data.policies = input.read_long();
    data.num_licenses = input.read_long();
    data.num_held = input.read_long();
    data.expiration_date = input.read_string();
    data.transaction_id = input.read_string();
    data.lkey = com.gallerel.corba.IT_License.LicenseKeyHelper.read(input);
    return data;
  }

  public static TypeCode type() {
    if (_type == null) {
      // Ten members, in the same order as read and write. Index 9 is the key.
      StructMember _m[] = new StructMember[10];
      TypeCode _mt = _orb().get_primitive_tc(TCKind.tk_string);

      _m[0] = new StructMember("application_id", _mt, null);
      _mt = _orb().get_primitive_tc(TCKind.tk_string);
      _m[1] = new StructMember("feature_id", _mt, null);
      _mt = _orb().get_primitive_tc(TCKind.tk_string);
      _m[2] = new StructMember("host_net_id", _mt, null);
      _mt = _orb().get_primitive_tc(TCKind.tk_string);
      _m[3] = new StructMember("platform", _mt, null);
      _mt = _orb().get_primitive_tc(TCKind.tk_long);
      _m[4] = new StructMember("policies", _mt, null);
      _mt = _orb().get_primitive_tc(TCKind.tk_long);
      _m[5] = new StructMember("num_licenses", _mt, null);
      _mt = _orb().get_primitive_tc(TCKind.tk_long);
      _m[6] = new StructMember("num_held", _mt, null);
      _mt = _orb().get_primitive_tc(TCKind.tk_string);
      _m[7] = new StructMember("expiration_date", _mt, null);
      _mt = _orb().get_primitive_tc(TCKind.tk_string);
      _m[8] = new StructMember("transaction_id", _mt, null);
      // The key member takes LicenseKeyHelper's alias type code rather than a bare octet sequence,
      // so the struct's type code names LicenseKey.
      _mt = com.gallerel.corba.IT_License.LicenseKeyHelper.type();
      _m[9] = new StructMember("lkey", _mt, null);
      _type = _orb().create_struct_tc(id(), "LicenseEntry", _m);
    }
    return _type;
  }

  /**
   * A null lkey fails in LicenseKeyHelper.write when it reads data.length, after the first nine
   * fields have already been written to the stream.
   */
  public static void write(OutputStream output,
      com.gallerel.corba.IT_License.LicenseEntry data) {
    output.write_string(data.application_id);
    output.write_string(data.feature_id);
    output.write_string(data.host_net_id);
    output.write_string(data.platform);
    output.write_long(data.policies);
    output.write_long(data.num_licenses);
    output.write_long(data.num_held);
    output.write_string(data.expiration_date);
    output.write_string(data.transaction_id);
    com.gallerel.corba.IT_License.LicenseKeyHelper.write(output, data.lkey);
  }
}
