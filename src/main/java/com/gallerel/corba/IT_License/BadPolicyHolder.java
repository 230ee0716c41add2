/*
 * Carries a BadPolicy for out and inout parameters, delegating stream reads, writes and the
 * TypeCode to BadPolicyHelper; a null value still writes, since the helper writes only the id.
 */
package com.gallerel.corba.IT_License;

public final class BadPolicyHolder implements org.omg.CORBA.portable.Streamable {
  public BadPolicy value;
  public BadPolicyHolder() {}
  public BadPolicyHolder(BadPolicy value) {
    this.value = value;
  }
  public void _read(org.omg.CORBA.portable.InputStream ins) {
    value = BadPolicyHelper.read(ins);
  }
  public void _write(org.omg.CORBA.portable.OutputStream outs) {
    BadPolicyHelper.write(outs, value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return BadPolicyHelper.type();
  }
}
