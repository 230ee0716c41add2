/*
 * Holds an InvalidKey for out and inout parameters, with stream reading, writing and the TypeCode
 * all delegated to InvalidKeyHelper; _read replaces value with a new instance.
 */
package com.gallerel.corba.IT_License;

public final class InvalidKeyHolder implements org.omg.CORBA.portable.Streamable {
  public InvalidKey value;
  public InvalidKeyHolder() {}
  public InvalidKeyHolder(InvalidKey value) {
    this.value = value;
  }
  public void _read(org.omg.CORBA.portable.InputStream ins) {
    value = InvalidKeyHelper.read(ins);
  }
  public void _write(org.omg.CORBA.portable.OutputStream outs) {
    InvalidKeyHelper.write(outs, value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return InvalidKeyHelper.type();
  }
}
