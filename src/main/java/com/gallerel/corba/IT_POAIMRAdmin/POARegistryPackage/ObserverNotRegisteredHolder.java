/*
 * Streamable wrapper holding one ObserverNotRegistered in its public value, so it can be passed
 * where CORBA needs a holder; reading, writing and type lookup delegate to
 * ObserverNotRegisteredHelper.
 */
package com.gallerel.corba.IT_POAIMRAdmin.POARegistryPackage;

//
// Holder for the <b>ObserverNotRegistered</b> exception.
//
public final class ObserverNotRegisteredHolder implements org.omg.CORBA.portable.Streamable
{
  public ObserverNotRegistered value = null;

  public ObserverNotRegisteredHolder ()
  {
  }

  public ObserverNotRegisteredHolder (ObserverNotRegistered initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly read exception.
    value = ObserverNotRegisteredHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ObserverNotRegisteredHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ObserverNotRegisteredHelper.type ();
  }

}
