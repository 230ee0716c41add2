/*
 * Holder that carries a Resolver reference as an out or inout parameter. _read, _write and _type
 * all delegate to ResolverHelper, so streaming throws MARSHAL as that helper does.
 */
package com.gallerel.corba.IT_URL;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class ResolverHolder implements Streamable {
 public Resolver value;
 public ResolverHolder() { }
 public ResolverHolder(Resolver val) { value = val; }
  public void _read(InputStream in) {
    value = (Resolver)ResolverHelper.read(in);
  }
  public TypeCode _type() { return ResolverHelper.type(); }
  public void _write(OutputStream out) {
    ResolverHelper.write(out,value);
  }
}
