/*
 * Holder for the not-enough-licenses exception, letting it travel as an out or inout value. Reads,
 * writes and the type code come from NotEnoughLicensesHelper.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NotEnoughLicensesHolder implements Streamable {
  public com.gallerel.corba.IT_License.NotEnoughLicenses value;

  public NotEnoughLicensesHolder() {
  }

  public NotEnoughLicensesHolder(
      final com.gallerel.corba.IT_License.NotEnoughLicenses v) {
    value = v;
  }

  public void _read(InputStream in) {
    // value is set to a new instance each time, because the helper's read always constructs one.
    value = com.gallerel.corba.IT_License.NotEnoughLicensesHelper.read(in);
  }

  public TypeCode _type() {
    return com.gallerel.corba.IT_License.NotEnoughLicensesHelper.type();
  }

  public void _write(OutputStream out) {
    com.gallerel.corba.IT_License.NotEnoughLicensesHelper.write(out, value);
  }
}
