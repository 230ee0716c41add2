/*
 * Wraps an AlternateAddrComponent in a mutable Streamable box; reading, writing and typing all go
 * through AlternateAddrComponentHelper.
 */
package com.gallerel.corba.IT_IIOP_Profile;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AlternateAddrComponentHolder
  implements Streamable
{
  public AlternateAddrComponent value;
  
  public AlternateAddrComponentHolder() {}
  
  public AlternateAddrComponentHolder(AlternateAddrComponent value)
  {
    this.value = value;
  }
  
  public void _read(InputStream stream)
  {
    // read throws MARSHAL before the assignment, so value is left as it was.
    value = AlternateAddrComponentHelper.read(stream);
  }
  
  public void _write(OutputStream stream)
  {
    AlternateAddrComponentHelper.write(stream, value);
  }
  
  public TypeCode _type()
  {
    return AlternateAddrComponentHelper.type();
  }
}
