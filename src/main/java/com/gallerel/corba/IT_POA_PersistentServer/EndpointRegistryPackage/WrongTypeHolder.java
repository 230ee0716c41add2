/*
 * Holder for passing a WrongType through out and inout parameters. Reads, writes and TypeCode
 * lookups are forwarded to WrongTypeHelper.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class WrongTypeHolder implements Streamable {

  public WrongTypeHolder() {
  }

  public WrongTypeHolder(WrongType value) {
    this.value = value;
  }

  public void _read(InputStream _ins) {
    value = WrongTypeHelper.read(_ins);
  }

  public void _write(OutputStream _outs) {
    WrongTypeHelper.write(_outs, value);
  }

  public TypeCode _type() {
    return WrongTypeHelper.type();
  }

  /**
   * Null until it is set by the constructor or by _read.
   */
  public WrongType value;
}
