/*
 * Wraps an Observer reference for out or inout arguments, delegating all stream and type work to
 * ObserverHelper.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ObserverHolder
  implements Streamable
{
  /**
   * Null until a constructor, _read or a caller assigns it.
   */
  public Observer value;

  public ObserverHolder ()
  {
  }

  public ObserverHolder(Observer initial)
  {
    value = initial;
  }

  public void _read (InputStream i)
  {
    value = ObserverHelper.read (i);
  }

  public TypeCode _type ()
  {
    return ObserverHelper.type ();
  }

  public void _write (OutputStream o)
  {
    ObserverHelper.write (o, value);
  }
}
