/*
 * Holder for the unknown-feature exception for out and inout use. UnknownFeatureHelper does all of
 * its stream handling.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UnknownFeatureHolder implements Streamable {
  public com.gallerel.corba.IT_License.UnknownFeature value;

  public UnknownFeatureHolder() {
  }

  public UnknownFeatureHolder(
      final com.gallerel.corba.IT_License.UnknownFeature v) {
    value = v;
  }

  public void _read(InputStream in) {
    // value is replaced by a new instance on every read.
    value = com.gallerel.corba.IT_License.UnknownFeatureHelper.read(in);
  }

  public TypeCode _type() {
    return com.gallerel.corba.IT_License.UnknownFeatureHelper.type();
  }

  public void _write(OutputStream out) {
    com.gallerel.corba.IT_License.UnknownFeatureHelper.write(out, value);
  }
}
