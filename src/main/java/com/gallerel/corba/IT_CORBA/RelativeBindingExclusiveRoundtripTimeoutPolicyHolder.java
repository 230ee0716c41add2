/*
 * Carries a single RelativeBindingExclusiveRoundtripTimeoutPolicy reference in the public value
 * field for out and inout parameter passing, delegating reads, writes and the TypeCode to the
 * Helper.
 */
package com.gallerel.corba.IT_CORBA;

import org.omg.CORBA.TypeCode;

public final class RelativeBindingExclusiveRoundtripTimeoutPolicyHolder implements org.omg.CORBA.portable.Streamable
{
  public RelativeBindingExclusiveRoundtripTimeoutPolicy value = null;

  public RelativeBindingExclusiveRoundtripTimeoutPolicyHolder ()
  {
  }

  public RelativeBindingExclusiveRoundtripTimeoutPolicyHolder (RelativeBindingExclusiveRoundtripTimeoutPolicy initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Since the Helper's read throws before returning, value is never replaced and keeps its
    // current reference.
    value = RelativeBindingExclusiveRoundtripTimeoutPolicyHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    RelativeBindingExclusiveRoundtripTimeoutPolicyHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return RelativeBindingExclusiveRoundtripTimeoutPolicyHelper.type ();
  }

}
