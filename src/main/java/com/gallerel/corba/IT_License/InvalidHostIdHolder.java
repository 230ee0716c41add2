/*
 * Wraps an InvalidHostId for out and inout parameters and forwards _read, _write and _type to
 * InvalidHostIdHelper; a null value writes fine because the helper never touches the instance.
 */
package com.gallerel.corba.IT_License;

public final class InvalidHostIdHolder implements org.omg.CORBA.portable.Streamable {
  public InvalidHostId value;
  public InvalidHostIdHolder() {}
  public InvalidHostIdHolder(InvalidHostId value) {
    this.value = value;
  }
  public void _read(org.omg.CORBA.portable.InputStream ins) {
    value = InvalidHostIdHelper.read(ins);
  }
  public void _write(org.omg.CORBA.portable.OutputStream outs) {
    InvalidHostIdHelper.write(outs, value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return InvalidHostIdHelper.type();
  }
}
