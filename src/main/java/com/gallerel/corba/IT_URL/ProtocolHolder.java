/*
 * Holder that carries a Protocol reference as an out or inout parameter. _read, _write and _type
 * all delegate to ProtocolHelper, so streaming throws MARSHAL as that helper does.
 */
package com.gallerel.corba.IT_URL;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class ProtocolHolder implements Streamable {
 public Protocol value;
 public ProtocolHolder() { }
 public ProtocolHolder(Protocol val) { value = val; }
  public void _read(InputStream in) {
    value = (Protocol)ProtocolHelper.read(in);
  }
  public TypeCode _type() { return ProtocolHelper.type(); }
  public void _write(OutputStream out) {
    ProtocolHelper.write(out,value);
  }
}
