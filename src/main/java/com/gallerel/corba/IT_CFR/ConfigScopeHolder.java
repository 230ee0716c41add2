/*
 * Carries a scope reference as an out or inout parameter, reading and writing it through the scope
 * helper. The value starts as null.
 */
package com.gallerel.corba.IT_CFR;

public final class ConfigScopeHolder implements org.omg.CORBA.portable.Streamable
{
  public com.gallerel.corba.IT_CFR.ConfigScope value = null;

  public ConfigScopeHolder ()
  {
  }

  public ConfigScopeHolder (com.gallerel.corba.IT_CFR.ConfigScope initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the held value with the reference read from the stream.
    value = com.gallerel.corba.IT_CFR.ConfigScopeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.gallerel.corba.IT_CFR.ConfigScopeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.gallerel.corba.IT_CFR.ConfigScopeHelper.type ();
  }

}
