package com.gallerel.corba.IT_POALocatorAdmin;

//
// This interface is implemented by the observers of the
// ActivePOARegistry, which are notified when an Active POA is added,
// modified or removed.
//
public final class ObserverHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set or read; used when an Observer is passed as an out or inout parameter.
   */
  public Observer value = null;

  public ObserverHolder ()
  {
  }

  public ObserverHolder (Observer initialValue)
  {
    value = initialValue;
  }

  /**
   * Reads a reference and narrows it, so value may end up null.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ObserverHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ObserverHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ObserverHelper.type ();
  }

}
