/*
 * Holds a LicenseDateExpired for out and inout parameters, passing _read, _write and _type to
 * LicenseDateExpiredHelper; since the helper writes only the id, _write succeeds even while value
 * is null.
 */
package com.gallerel.corba.IT_License;

public final class LicenseDateExpiredHolder implements org.omg.CORBA.portable.Streamable {
  public LicenseDateExpired value;
  public LicenseDateExpiredHolder() {}
  public LicenseDateExpiredHolder(LicenseDateExpired value) {
    this.value = value;
  }
  public void _read(org.omg.CORBA.portable.InputStream ins) {
    value = LicenseDateExpiredHelper.read(ins);
  }
  public void _write(org.omg.CORBA.portable.OutputStream outs) {
    LicenseDateExpiredHelper.write(outs, value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return LicenseDateExpiredHelper.type();
  }
}
