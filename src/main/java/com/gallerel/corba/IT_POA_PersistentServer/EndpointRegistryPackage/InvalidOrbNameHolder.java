/*
 * Holder that carries an InvalidOrbName for out and inout parameters. Its reads, writes and
 * TypeCode lookups are forwarded to InvalidOrbNameHelper.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidOrbNameHolder implements Streamable {

  public InvalidOrbNameHolder() {
  }

  public InvalidOrbNameHolder(InvalidOrbName value) {
    this.value = value;
  }

  public void _read(InputStream _ins) {
    value = InvalidOrbNameHelper.read(_ins);
  }

  public void _write(OutputStream _outs) {
    InvalidOrbNameHelper.write(_outs, value);
  }

  public TypeCode _type() {
    return InvalidOrbNameHelper.type();
  }

  /**
   * Null until it is set by the constructor or by _read, and _write hands it to the helper as it
   * is.
   */
  public InvalidOrbName value;
}
