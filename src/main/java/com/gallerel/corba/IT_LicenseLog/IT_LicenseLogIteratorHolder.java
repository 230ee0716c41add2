/*
 * Mutable carrier that lets an IT_LicenseLogIterator reference act as an out or inout argument;
 * its stream methods delegate to IT_LicenseLogIteratorHelper, whose read and write throw MARSHAL.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IT_LicenseLogIteratorHolder implements Streamable {
  /**
   * Public and unchecked; the no-argument constructor leaves it null.
   */
  public com.gallerel.corba.IT_LicenseLog.IT_LicenseLogIterator value;
  public IT_LicenseLogIteratorHolder() {
  }
  public IT_LicenseLogIteratorHolder(final com.gallerel.corba.IT_LicenseLog.IT_LicenseLogIterator initial) {
    value = initial;
  }
  public void _read(final InputStream input) {
    value = IT_LicenseLogIteratorHelper.read(input);
  }
  public TypeCode _type() {
    return IT_LicenseLogIteratorHelper.type();
  }
  public void _write(final OutputStream output) {
    IT_LicenseLogIteratorHelper.write(output,value);
  }
}
