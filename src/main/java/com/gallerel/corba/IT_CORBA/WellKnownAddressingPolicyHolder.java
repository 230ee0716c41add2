/*
 * Stores one WellKnownAddressingPolicy reference in the public value field for out and inout use;
 * all streaming and TypeCode calls are forwarded to the Helper.
 */
package com.gallerel.corba.IT_CORBA;

import org.omg.CORBA.TypeCode;

public final class WellKnownAddressingPolicyHolder implements org.omg.CORBA.portable.Streamable
{
  public WellKnownAddressingPolicy value = null;

  public WellKnownAddressingPolicyHolder ()
  {
  }

  public WellKnownAddressingPolicyHolder (WellKnownAddressingPolicy initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // A throwing read leaves value unchanged.
    value = WellKnownAddressingPolicyHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    WellKnownAddressingPolicyHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return WellKnownAddressingPolicyHelper.type ();
  }

}
