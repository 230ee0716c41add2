/*
 * Holder for passing an Env reference through out and inout parameters. _read narrows the incoming
 * reference through EnvHelper, so a reference of the wrong type raises BAD_PARAM.
 */
package com.gallerel.corba.IT_PSS_DB;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EnvHolder implements Streamable {

  public EnvHolder() {
  }

  public EnvHolder(Env value) {
    this.value = value;
  }

  public void _read(InputStream _in) {
    value = EnvHelper.read(_in);
  }

  public void _write(OutputStream _out) {
    EnvHelper.write(_out, value);
  }

  public TypeCode _type() {
    return EnvHelper.type();
  }

  public Env value;
}
