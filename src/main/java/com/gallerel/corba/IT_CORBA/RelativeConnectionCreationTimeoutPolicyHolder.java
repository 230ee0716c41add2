/*
 * Holds one RelativeConnectionCreationTimeoutPolicy reference in the public value field so callers
 * can pass it as an out or inout parameter; every stream and TypeCode call goes through the
 * Helper.
 */
package com.gallerel.corba.IT_CORBA;

import org.omg.CORBA.TypeCode;

public final class RelativeConnectionCreationTimeoutPolicyHolder implements org.omg.CORBA.portable.Streamable
{
  public RelativeConnectionCreationTimeoutPolicy value = null;

  public RelativeConnectionCreationTimeoutPolicyHolder ()
  {
  }

  public RelativeConnectionCreationTimeoutPolicyHolder (RelativeConnectionCreationTimeoutPolicy initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The Helper's read always throws, so this assignment is skipped and value is left as it was.
    value = RelativeConnectionCreationTimeoutPolicyHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    RelativeConnectionCreationTimeoutPolicyHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return RelativeConnectionCreationTimeoutPolicyHelper.type ();
  }

}
