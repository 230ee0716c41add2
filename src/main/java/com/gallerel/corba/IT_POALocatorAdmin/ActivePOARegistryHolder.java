/*
 * Streamable holder for one ActivePOARegistry reference, delegating reading, writing and type
 * lookup to ActivePOARegistryHelper.
 */
package com.gallerel.corba.IT_POALocatorAdmin;

//
// Registry of the currently active POAs.
//
public final class ActivePOARegistryHolder implements org.omg.CORBA.portable.Streamable
{
  public ActivePOARegistry value = null;

  public ActivePOARegistryHolder ()
  {
  }

  public ActivePOARegistryHolder (ActivePOARegistry initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The helper narrows what it reads, so a reference that is not an ActivePOARegistry makes this
    // throw BAD_PARAM.
    value = ActivePOARegistryHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ActivePOARegistryHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ActivePOARegistryHelper.type ();
  }

}
