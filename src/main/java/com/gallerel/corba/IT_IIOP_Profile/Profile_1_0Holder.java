/*
 * Wraps a Profile_1_0 in a mutable Streamable box; _read, _write and _type all delegate to
 * Profile_1_0Helper.
 */
package com.gallerel.corba.IT_IIOP_Profile;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class Profile_1_0Holder
  implements Streamable
{
  public Profile_1_0 value;
  
  public Profile_1_0Holder() {}
  
  public Profile_1_0Holder(Profile_1_0 value)
  {
    this.value = value;
  }
  
  public void _read(InputStream stream)
  {
    value = Profile_1_0Helper.read(stream);
  }
  
  public void _write(OutputStream stream)
  {
    // Always ends in MARSHAL from the helper, whatever value holds, null included.
    Profile_1_0Helper.write(stream, value);
  }
  
  public TypeCode _type()
  {
    return Profile_1_0Helper.type();
  }
}
