/*
 * Wraps a String[][] list of names for out or inout arguments. It delegates reading, writing and
 * type lookup to FullyQualifiedNameListHelper.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FullyQualifiedNameListHolder
  implements Streamable
{
  /**
   * Null until _read runs or a caller assigns it.
   */
  public String[][] value;

  public FullyQualifiedNameListHolder ()
  {
  }

  public FullyQualifiedNameListHolder(String[][] initial)
  {
    value = initial;
  }

  public void _read (InputStream i)
  {
    value = FullyQualifiedNameListHelper.read (i);
  }

  public TypeCode _type ()
  {
    return FullyQualifiedNameListHelper.type ();
  }

  public void _write (OutputStream o)
  {
    FullyQualifiedNameListHelper.write (o, value);
  }
}
