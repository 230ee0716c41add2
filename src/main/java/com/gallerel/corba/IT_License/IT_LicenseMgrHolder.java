/*
 * Holds an IT_LicenseMgr reference for out and inout parameters; _read and _write go through
 * IT_LicenseMgrHelper and so throw MARSHAL, while _type returns the helper's cached interface
 * TypeCode.
 */
package com.gallerel.corba.IT_License;

public final class IT_LicenseMgrHolder implements org.omg.CORBA.portable.Streamable {
  public IT_LicenseMgr value;
  public IT_LicenseMgrHolder() {}
  public IT_LicenseMgrHolder(IT_LicenseMgr value) {
    this.value = value;
  }
  public void _read(org.omg.CORBA.portable.InputStream ins) {
    value = IT_LicenseMgrHelper.read(ins);
  }
  public void _write(org.omg.CORBA.portable.OutputStream outs) {
    IT_LicenseMgrHelper.write(outs, value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return IT_LicenseMgrHelper.type();
  }
}
