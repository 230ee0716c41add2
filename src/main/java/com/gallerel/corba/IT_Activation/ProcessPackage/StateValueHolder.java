/*
 * Streamable holder that carries a StateValue for out and inout parameters. Reading, writing and
 * the TypeCode all come from StateValueHelper, and _read replaces value with the decoded one.
 */
package com.gallerel.corba.IT_Activation.ProcessPackage;

public final class StateValueHolder implements org.omg.CORBA.portable.Streamable
{
  public StateValue value = null;

  public StateValueHolder ()
  {
  }

  public StateValueHolder (StateValue initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = StateValueHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    StateValueHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return StateValueHelper.type ();
  }

}
