/*
 * Wraps an ORBNotRegistered for out or inout use, delegating _read, _write and _type to
 * ORBNotRegisteredHelper.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ORBNotRegisteredHolder
  implements Streamable
{
  /**
   * Null until set by a constructor, _read or a caller.
   */
  public ORBNotRegistered value;

  public ORBNotRegisteredHolder ()
  {
  }

  public ORBNotRegisteredHolder(ORBNotRegistered initial)
  {
    value = initial;
  }

  public void _read (InputStream i)
  {
    value = ORBNotRegisteredHelper.read (i);
  }

  public TypeCode _type ()
  {
    return ORBNotRegisteredHelper.type ();
  }

  public void _write (OutputStream o)
  {
    ORBNotRegisteredHelper.write (o, value);
  }
}
