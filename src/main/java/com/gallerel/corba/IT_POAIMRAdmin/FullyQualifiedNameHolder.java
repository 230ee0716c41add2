/*
 * Wraps a String[] FullyQualifiedName so it can be passed as an out or inout argument. _read,
 * _write and _type all delegate to FullyQualifiedNameHelper.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FullyQualifiedNameHolder
  implements Streamable
{
  /**
   * Stays null after the no-argument constructor until _read or a caller sets it.
   */
  public String[] value;

  public FullyQualifiedNameHolder ()
  {
  }

  public FullyQualifiedNameHolder(String[] initial)
  {
    value = initial;
  }

  public void _read (InputStream i)
  {
    value = FullyQualifiedNameHelper.read (i);
  }

  public TypeCode _type ()
  {
    return FullyQualifiedNameHelper.type ();
  }

  public void _write (OutputStream o)
  {
    FullyQualifiedNameHelper.write (o, value);
  }
}
