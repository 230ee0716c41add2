/*
 * Holder for a reason code, used when an operation returns the enum through an out or inout
 * parameter. It delegates to UnavailableReasonHelper.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UnavailableReasonHolder implements Streamable {
  public com.gallerel.corba.IT_License.UnavailableReason value;

  public UnavailableReasonHolder() {
  }

  public UnavailableReasonHolder(
      final com.gallerel.corba.IT_License.UnavailableReason v) {
    value = v;
  }

  public void _read(InputStream in) {
    // Assigns one of the shared constants from from_int rather than a new object.
    value = com.gallerel.corba.IT_License.UnavailableReasonHelper.read(in);
  }

  public TypeCode _type() {
    return com.gallerel.corba.IT_License.UnavailableReasonHelper.type();
  }

  public void _write(OutputStream out) {
    com.gallerel.corba.IT_License.UnavailableReasonHelper.write(out, value);
  }
}
