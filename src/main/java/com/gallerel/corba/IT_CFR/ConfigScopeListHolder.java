/*
 * Carries a list of scope references as an out or inout parameter. Reading, writing and its
 * TypeCode all go through the list helper, and the array starts as null.
 */
package com.gallerel.corba.IT_CFR;

public final class ConfigScopeListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.gallerel.corba.IT_CFR.ConfigScope value[] = null;

  public ConfigScopeListHolder ()
  {
  }

  public ConfigScopeListHolder (com.gallerel.corba.IT_CFR.ConfigScope[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the array with a newly read one instead of filling the old one.
    value = com.gallerel.corba.IT_CFR.ConfigScopeListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.gallerel.corba.IT_CFR.ConfigScopeListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.gallerel.corba.IT_CFR.ConfigScopeListHelper.type ();
  }

}
