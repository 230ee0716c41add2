/*
 * Holder for passing an OrbNameNotExist through out and inout parameters. Each Streamable method
 * forwards to OrbNameNotExistHelper, so the data on the wire is the helper's id string followed by
 * the name.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class OrbNameNotExistHolder implements Streamable {

  public OrbNameNotExistHolder() {
  }

  public OrbNameNotExistHolder(OrbNameNotExist value) {
    this.value = value;
  }

  public void _read(InputStream _ins) {
    value = OrbNameNotExistHelper.read(_ins);
  }

  public void _write(OutputStream _outs) {
    OrbNameNotExistHelper.write(_outs, value);
  }

  public TypeCode _type() {
    return OrbNameNotExistHelper.type();
  }

  /**
   * Null until it is set by the constructor or by _read.
   */
  public OrbNameNotExist value;
}
