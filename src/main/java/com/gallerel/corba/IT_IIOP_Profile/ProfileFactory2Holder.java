/*
 * Holds a ProfileFactory2 in a mutable Streamable box whose stream and type calls delegate to
 * ProfileFactory2Helper.
 */
package com.gallerel.corba.IT_IIOP_Profile;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ProfileFactory2Holder
  implements Streamable
{
  public ProfileFactory2 value;
  
  public ProfileFactory2Holder() {}
  
  public ProfileFactory2Holder(ProfileFactory2 value)
  {
    this.value = value;
  }
  
  public void _read(InputStream stream)
  {
    // The helper throws MARSHAL, so this assignment never runs and value is unchanged.
    value = ProfileFactory2Helper.read(stream);
  }
  
  public void _write(OutputStream stream)
  {
    ProfileFactory2Helper.write(stream, value);
  }
  
  public TypeCode _type()
  {
    return ProfileFactory2Helper.type();
  }
}
