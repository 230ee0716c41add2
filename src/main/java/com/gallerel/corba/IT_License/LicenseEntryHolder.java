/*
 * Wraps a license record in a mutable holder so a CORBA call can pass it as an out or inout
 * argument. Reading, writing and the type code are all delegated to LicenseEntryHelper.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LicenseEntryHolder implements Streamable {
  public com.gallerel.corba.IT_License.LicenseEntry value;

  public LicenseEntryHolder() {
  }

  public LicenseEntryHolder(final com.gallerel.corba.IT_License.LicenseEntry v) {
    value = v;
  }

  public void _read(InputStream in) {
    // Replaces value with a newly decoded record; it does not fill in the old one.
    value = com.gallerel.corba.IT_License.LicenseEntryHelper.read(in);
  }

  public TypeCode _type() {
    return com.gallerel.corba.IT_License.LicenseEntryHelper.type();
  }

  public void _write(OutputStream out) {
    com.gallerel.corba.IT_License.LicenseEntryHelper.write(out, value);
  }
}
