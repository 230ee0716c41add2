/*
 * Wraps an InvalidUserId so it can travel as an out or inout parameter; _read, _write and _type
 * call InvalidUserIdHelper, and _read always installs a newly built instance.
 */
package com.gallerel.corba.IT_License;

public final class InvalidUserIdHolder implements org.omg.CORBA.portable.Streamable {
  public InvalidUserId value;
  public InvalidUserIdHolder() {}
  public InvalidUserIdHolder(InvalidUserId value) {
    this.value = value;
  }
  public void _read(org.omg.CORBA.portable.InputStream ins) {
    value = InvalidUserIdHelper.read(ins);
  }
  public void _write(org.omg.CORBA.portable.OutputStream outs) {
    InvalidUserIdHelper.write(outs, value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return InvalidUserIdHelper.type();
  }
}
