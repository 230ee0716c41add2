/*
 * Streamable holder for one _ActivePOA reference, delegating reads, writes and type lookup to
 * _ActivePOAHelper.
 */
package com.gallerel.corba.IT_POALocatorAdmin;

//
// This interface represents an active server POA.
//
public final class _ActivePOAHolder implements org.omg.CORBA.portable.Streamable
{
  public _ActivePOA value = null;

  public _ActivePOAHolder ()
  {
  }

  public _ActivePOAHolder (_ActivePOA initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The helper narrows what it reads, so this throws BAD_PARAM for a reference that is not an
    // _ActivePOA.
    value = _ActivePOAHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    _ActivePOAHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return _ActivePOAHelper.type ();
  }

}
