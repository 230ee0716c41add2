/*
 * Holder that carries a Registry reference as an out or inout parameter. _read, _write and _type
 * all delegate to RegistryHelper, so streaming throws MARSHAL as that helper does.
 */
package com.gallerel.corba.IT_URL;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class RegistryHolder implements Streamable {
 public Registry value;
 public RegistryHolder() { }
 public RegistryHolder(Registry val) { value = val; }
  public void _read(InputStream in) {
    value = (Registry)RegistryHelper.read(in);
  }
  public TypeCode _type() { return RegistryHelper.type(); }
  public void _write(OutputStream out) {
    RegistryHelper.write(out,value);
  }
}
