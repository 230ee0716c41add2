/*
 * Wraps an AlternateAddrComponentFactory in a mutable Streamable box whose stream and type calls
 * all delegate to AlternateAddrComponentFactoryHelper.
 */
package com.gallerel.corba.IT_IIOP_Profile;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AlternateAddrComponentFactoryHolder
  implements Streamable
{
  /**
   * Public and unchecked; the no-argument constructor leaves it null.
   */
  public AlternateAddrComponentFactory value;
  
  public AlternateAddrComponentFactoryHolder() {}
  
  public AlternateAddrComponentFactoryHolder(AlternateAddrComponentFactory value)
  {
    this.value = value;
  }
  
  public void _read(InputStream stream)
  {
    // The helper throws MARSHAL before the assignment runs, so value keeps its old contents.
    value = AlternateAddrComponentFactoryHelper.read(stream);
  }
  
  public void _write(OutputStream stream)
  {
    AlternateAddrComponentFactoryHelper.write(stream, value);
  }
  
  public TypeCode _type()
  {
    return AlternateAddrComponentFactoryHelper.type();
  }
}
