/*
 * Wraps one RelativeBindingExclusiveRequestTimeoutPolicy reference in a public, mutable value
 * field so it can serve as an out or inout parameter, with streaming and TypeCode work passed to
 * the Helper.
 */
package com.gallerel.corba.IT_CORBA;

import org.omg.CORBA.TypeCode;

public final class RelativeBindingExclusiveRequestTimeoutPolicyHolder implements org.omg.CORBA.portable.Streamable
{
  public RelativeBindingExclusiveRequestTimeoutPolicy value = null;

  public RelativeBindingExclusiveRequestTimeoutPolicyHolder ()
  {
  }

  public RelativeBindingExclusiveRequestTimeoutPolicyHolder (RelativeBindingExclusiveRequestTimeoutPolicy initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // When the Helper's read throws, this assignment never happens and value keeps its previous
    // reference.
    value = RelativeBindingExclusiveRequestTimeoutPolicyHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    RelativeBindingExclusiveRequestTimeoutPolicyHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return RelativeBindingExclusiveRequestTimeoutPolicyHelper.type ();
  }

}
