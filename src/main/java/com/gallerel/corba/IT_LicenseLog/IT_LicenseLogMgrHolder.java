/*
 * Holder that lets an IT_LicenseLogMgr reference be passed as an out or inout argument; _read,
 * _write and _type forward to IT_LicenseLogMgrHelper, so streaming it raises MARSHAL.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IT_LicenseLogMgrHolder implements Streamable {
  /**
   * Read and replaced directly by callers and by _read.
   */
  public com.gallerel.corba.IT_LicenseLog.IT_LicenseLogMgr value;
  public IT_LicenseLogMgrHolder() {
  }
  public IT_LicenseLogMgrHolder(final com.gallerel.corba.IT_LicenseLog.IT_LicenseLogMgr initial) {
    value = initial;
  }
  public void _read(final InputStream input) {
    value = IT_LicenseLogMgrHelper.read(input);
  }
  public TypeCode _type() {
    return IT_LicenseLogMgrHelper.type();
  }
  public void _write(final OutputStream output) {
    IT_LicenseLogMgrHelper.write(output,value);
  }
}
