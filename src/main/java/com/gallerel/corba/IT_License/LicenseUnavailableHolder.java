/*
 * Mutable holder for the license-unavailable exception, used to pass it through Streamable-based
 * CORBA calls. All of its encoding goes through LicenseUnavailableHelper.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LicenseUnavailableHolder implements Streamable {
  public com.gallerel.corba.IT_License.LicenseUnavailable value;

  public LicenseUnavailableHolder() {
  }

  public LicenseUnavailableHolder(
      final com.gallerel.corba.IT_License.LicenseUnavailable v) {
    value = v;
  }

  public void _read(InputStream in) {
    // The helper's read builds a new exception from the stream, so value is replaced rather than
    // updated in place.
    value = com.gallerel.corba.IT_License.LicenseUnavailableHelper.read(in);
  }

  public TypeCode _type() {
    return com.gallerel.corba.IT_License.LicenseUnavailableHelper.type();
  }

  public void _write(OutputStream out) {
    com.gallerel.corba.IT_License.LicenseUnavailableHelper.write(out, value);
  }
}
