/*
 * Streamable holder that lets an UnknownAction travel as an out or inout value; _read replaces
 * value with a new instance built by UnknownActionHelper.read.
 */
package com.gallerel.corba.IT_AppServices;

public final class UnknownActionHolder implements org.omg.CORBA.portable.Streamable
{
  public UnknownAction value;

  public UnknownActionHolder()
  {
  }

  public UnknownActionHolder(UnknownAction _value)
  {
    value = _value;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = UnknownActionHelper.read(i);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return UnknownActionHelper.type();
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    UnknownActionHelper.write(o,value);
  }
}
