/*
 * Holder that lets the unknown-application exception pass through Streamable-based calls. It
 * relies on UnknownApplicationHelper for wire handling and its type code.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UnknownApplicationHolder implements Streamable {
  public com.gallerel.corba.IT_License.UnknownApplication value;

  public UnknownApplicationHolder() {
  }

  public UnknownApplicationHolder(
      final com.gallerel.corba.IT_License.UnknownApplication v) {
    value = v;
  }

  public void _read(InputStream in) {
    // Each read stores a newly built exception in value, replacing any earlier one.
    value = com.gallerel.corba.IT_License.UnknownApplicationHelper.read(in);
  }

  public TypeCode _type() {
    return com.gallerel.corba.IT_License.UnknownApplicationHelper.type();
  }

  public void _write(OutputStream out) {
    com.gallerel.corba.IT_License.UnknownApplicationHelper.write(out, value);
  }
}
