/*
 * Holds a license key byte array for out and inout CORBA parameters, delegating its wire handling
 * to LicenseKeyHelper.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LicenseKeyHolder implements Streamable {
  public byte value[];

  public LicenseKeyHolder() {
  }

  public LicenseKeyHolder(byte[] initial) {
    value = initial;
  }

  public void _read(InputStream in) {
    // The array is replaced with a newly read one, so earlier references to value keep the old
    // bytes.
    value = com.gallerel.corba.IT_License.LicenseKeyHelper.read(in);
  }

  public TypeCode _type() {
    return com.gallerel.corba.IT_License.LicenseKeyHelper.type();
  }

  public void _write(OutputStream out) {
    com.gallerel.corba.IT_License.LicenseKeyHelper.write(out, value);
  }
}
